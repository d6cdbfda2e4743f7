/*
 * Gives typed access to the update_available layout. The inflate overloads build it, and bind
 * pairs its LinearLayout root with updateBtn, throwing when that button is absent, so a built
 * instance always holds both.
 */
package com.smile.parkour.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smile.parkour.games.R;

public final class UpdateAvailableBinding implements ViewBinding {
    @NonNull
    public final Button updateBtn;
    @NonNull
    private final LinearLayout rootView;

    private UpdateAvailableBinding(@NonNull LinearLayout rootView, @NonNull Button updateBtn) {
        this.rootView = rootView;
        this.updateBtn = updateBtn;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static UpdateAvailableBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given a container's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdateAvailableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the parent only shapes layout params, and attaching is done
        // by hand with a parent that must not be null.
        View root = inflater.inflate(R.layout.update_available, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpdateAvailableBinding bind(@NonNull View rootView) {
        int i = R.id.update_btn;
        Button updateBtn = (Button) ViewBindings.findChildViewById(rootView, R.id.update_btn);
        if (updateBtn != null) {
            // The root must be a LinearLayout, or this cast throws.
            return new UpdateAvailableBinding((LinearLayout) rootView, updateBtn);
        }
        // Names the missing view by the full resource name of ID i.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(i)));
    }
}
