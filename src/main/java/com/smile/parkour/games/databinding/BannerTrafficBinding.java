/*
 * View binding for a layout with no children bound by id. It holds only the ConstraintLayout root,
 * so bind needs no lookups and never reports a missing view.
 */
package com.smile.parkour.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.smile.parkour.games.R;

public final class BannerTrafficBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private BannerTrafficBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BannerTrafficBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerTrafficBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent only supplies layout params, and adding happens below when asked. That
        // path needs a non-null parent.
        View root = inflater.inflate(R.layout.banner_traffic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerTrafficBinding bind(@NonNull View rootView) {
        // This check throws a NullPointerException naming rootView before the cast is tried.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a ConstraintLayout fails this cast.
        return new BannerTrafficBinding((ConstraintLayout) rootView);
    }
}
