/*
 * View binding for the rate dialog layout: a LinearLayout root with two required buttons,
 * close_btn then rate_btn. bind throws naming the first one missing.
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

public final class RateUsDialogBinding implements ViewBinding {
    @NonNull
    public final Button closeBtn;
    @NonNull
    public final Button rateBtn;
    @NonNull
    private final LinearLayout rootView;

    private RateUsDialogBinding(@NonNull LinearLayout rootView, @NonNull Button closeBtn,
            @NonNull Button rateBtn) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.rateBtn = rateBtn;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RateUsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RateUsDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent only supplies layout params, and adding happens below when asked. That
        // path needs a non-null parent.
        View root = inflater.inflate(R.layout.rate_us_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RateUsDialogBinding bind(@NonNull View rootView) {
        // i follows the current lookup. For example, if close_btn is found but rate_btn is not,
        // the message names rate_btn.
        int i = R.id.close_btn;
        Button closeBtn = (Button) ViewBindings.findChildViewById(rootView, R.id.close_btn);
        if (closeBtn != null) {
            i = R.id.rate_btn;
            Button rateBtn = (Button) ViewBindings.findChildViewById(rootView, R.id.rate_btn);
            if (rateBtn != null) {
                // The root cast comes after both buttons are found. A root that is not a
                // LinearLayout then fails with ClassCastException.
                return new RateUsDialogBinding((LinearLayout) rootView, closeBtn, rateBtn);
            }
        }
        // Reached from either failed lookup. getResourceName turns i into its package:type/name
        // form.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(i)));
    }
}
