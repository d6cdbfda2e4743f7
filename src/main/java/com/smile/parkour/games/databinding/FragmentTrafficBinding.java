/*
 * View binding for the traffic fragment layout: a LinearLayout root holding one required button,
 * cancel_btn. bind throws naming that button if it is absent.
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

public final class FragmentTrafficBinding implements ViewBinding {
    @NonNull
    public final Button cancelBtn;
    @NonNull
    private final LinearLayout rootView;

    private FragmentTrafficBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentTrafficBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrafficBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent only supplies layout params, and adding happens below when asked. That
        // path needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_traffic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTrafficBinding bind(@NonNull View rootView) {
        // i is set before the lookup, so the exception can name cancel_btn.
        int i = R.id.cancel_btn;
        Button cancelBtn = (Button) ViewBindings.findChildViewById(rootView, R.id.cancel_btn);
        if (cancelBtn != null) {
            // The root is cast only after the button is found. A root that is not a LinearLayout
            // then fails with ClassCastException.
            return new FragmentTrafficBinding((LinearLayout) rootView, cancelBtn);
        }
        // getResourceName turns the id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(i)));
    }
}
