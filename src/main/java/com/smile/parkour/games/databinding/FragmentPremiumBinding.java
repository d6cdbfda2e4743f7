/*
 * Binds the premium-offer layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_premium and passes it to bind. bind looks up each required child by id and
 * builds the holder only when all seven are found. The layout root must be a NestedScrollView, and
 * getRoot returns it.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smile.parkour.games.R;

public final class FragmentPremiumBinding implements ViewBinding {
    @NonNull
    public final TextView cancelBtn;
    @NonNull
    public final TextView disclaimer;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final TextView premiumOffer1;
    @NonNull
    public final TextView premiumOffer2;
    @NonNull
    public final TextView premiumTitle;
    @NonNull
    public final Button subscribeBtn;
    /**
     * Held so getRoot can return the layout root typed as NestedScrollView rather than as a plain
     * View.
     */
    @NonNull
    private final NestedScrollView rootView;

    private FragmentPremiumBinding(@NonNull NestedScrollView rootView, @NonNull TextView cancelBtn,
            @NonNull TextView disclaimer, @NonNull ImageView imageView2,
            @NonNull TextView premiumOffer1, @NonNull TextView premiumOffer2,
            @NonNull TextView premiumTitle, @NonNull Button subscribeBtn) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.disclaimer = disclaimer;
        this.imageView2 = imageView2;
        this.premiumOffer1 = premiumOffer1;
        this.premiumOffer2 = premiumOffer2;
        this.premiumTitle = premiumTitle;
        this.subscribeBtn = subscribeBtn;
    }

    @NonNull
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so nothing is attached and the root's XML layout parameters are not
        // applied against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout root itself, not the
        // parent. It is then added by hand when attachToParent is true; a null parent in that case
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_premium, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPremiumBinding bind(@NonNull View rootView) {
        // i always holds the id being looked up, so a failed lookup leaves the exception naming
        // that id. For example, a missing disclaimer stops the chain with i set to
        // R.id.disclaimer, and no later ids are checked.
        int i = R.id.cancel_btn;
        // findChildViewById searches below rootView. Each cast assumes the view with that id has
        // the expected widget type, and throws ClassCastException otherwise.
        TextView cancelBtn = (TextView) ViewBindings.findChildViewById(rootView, R.id.cancel_btn);
        if (cancelBtn != null) {
            i = R.id.disclaimer;
            TextView disclaimer = (TextView) ViewBindings.findChildViewById(rootView, R.id.disclaimer);
            if (disclaimer != null) {
                i = R.id.imageView2;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView2);
                if (imageView2 != null) {
                    i = R.id.premium_offer1;
                    TextView premiumOffer1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.premium_offer1);
                    if (premiumOffer1 != null) {
                        i = R.id.premium_offer2;
                        TextView premiumOffer2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.premium_offer2);
                        if (premiumOffer2 != null) {
                            i = R.id.premium_title;
                            TextView premiumTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.premium_title);
                            if (premiumTitle != null) {
                                i = R.id.subscribe_btn;
                                Button subscribeBtn = (Button) ViewBindings.findChildViewById(rootView, R.id.subscribe_btn);
                                if (subscribeBtn != null) {
                                    // This cast throws ClassCastException if the layout root is
                                    // not a NestedScrollView.
                                    return new FragmentPremiumBinding((NestedScrollView) rootView, cancelBtn, disclaimer,
                                            imageView2, premiumOffer1, premiumOffer2, premiumTitle, subscribeBtn);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns i into its full resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(i)));
    }
}
