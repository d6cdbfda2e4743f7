/*
 * Gives typed access to the views of the recycler_item layout. The inflate overloads build the
 * view tree and hand its root to bind, which finds favIcon, itemBtn, itemImg and itemTitle by ID
 * and keeps them with the ConstraintLayout root. Every field is set once in the private
 * constructor, so an instance exists only when all four views were found.
 */
package com.smile.parkour.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smile.parkour.games.R;

public final class RecyclerItemBinding implements ViewBinding {
    @NonNull
    public final ImageView favIcon;
    @NonNull
    public final Button itemBtn;
    @NonNull
    public final ImageView itemImg;
    @NonNull
    public final TextView itemTitle;
    @NonNull
    private final ConstraintLayout rootView;

    private RecyclerItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView favIcon,
            @NonNull Button itemBtn, @NonNull ImageView itemImg, @NonNull TextView itemTitle) {
        this.rootView = rootView;
        this.favIcon = favIcon;
        this.itemBtn = itemBtn;
        this.itemImg = itemImg;
        this.itemTitle = itemTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is attached nowhere and gets no layout params from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
        // params. The root is added by hand below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.recycler_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerItemBinding bind(@NonNull View rootView) {
        // i holds the ID being looked up, so the exception below names the first missing view. For
        // example, if item_img is absent, i is R.id.item_img when the chain falls through.
        int i = R.id.fav_icon;
        ImageView favIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.fav_icon);
        if (favIcon != null) {
            i = R.id.item_btn;
            Button itemBtn = (Button) ViewBindings.findChildViewById(rootView, R.id.item_btn);
            if (itemBtn != null) {
                i = R.id.item_img;
                ImageView itemImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.item_img);
                if (itemImg != null) {
                    i = R.id.item_title;
                    TextView itemTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_title);
                    if (itemTitle != null) {
                        // rootView must be the layout's ConstraintLayout root; any other view type
                        // fails this cast.
                        return new RecyclerItemBinding((ConstraintLayout) rootView, favIcon,
                                itemBtn, itemImg, itemTitle);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message ends with the full resource name
        // of ID i.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(i)));
    }
}
