/*
 * Gives typed access to the user_likes_fragment layout: its LinearLayout root, the emptyListHint
 * text, the recyclerView list and the traffic FrameLayout. The inflate overloads build the tree
 * and pass its root to bind. bind looks the three views up in order and builds the binding only
 * when all of them are found.
 */
package com.smile.parkour.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smile.parkour.games.R;

public final class UserLikesFragmentBinding implements ViewBinding {
    @NonNull
    public final TextView emptyListHint;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FrameLayout traffic;
    @NonNull
    private final LinearLayout rootView;

    private UserLikesFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull TextView emptyListHint, @NonNull RecyclerView recyclerView,
            @NonNull FrameLayout traffic) {
        this.rootView = rootView;
        this.emptyListHint = emptyListHint;
        this.recyclerView = recyclerView;
        this.traffic = traffic;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static UserLikesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and no container layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserLikesFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. The root is added below, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.user_likes_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserLikesFragmentBinding bind(@NonNull View rootView) {
        // i follows the lookup in progress. For example, if recycler_view is missing, i is
        // R.id.recycler_view, traffic is never looked up, and the exception names recycler_view.
        int i = R.id.empty_list_hint;
        TextView emptyListHint = (TextView) ViewBindings.findChildViewById(rootView, R.id.empty_list_hint);
        if (emptyListHint != null) {
            i = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
            if (recyclerView != null) {
                i = R.id.traffic;
                FrameLayout traffic = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.traffic);
                if (traffic != null) {
                    // rootView must be a LinearLayout, or this cast throws.
                    return new UserLikesFragmentBinding((LinearLayout) rootView, emptyListHint,
                            recyclerView, traffic);
                }
            }
        }
        // Reached only when a lookup returned null; the message ends with the resource name of ID
        // i.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(i)));
    }
}
