/*
 * View binding for the app bar layout, whose root is the AppBarLayout itself. bind checks back,
 * hamburger and title in that order and throws naming the first one absent. The binding is used on
 * its own or through ActivityMainBinding.
 */
package com.smile.parkour.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.smile.parkour.games.R;

public final class AppBarMainBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final TextView back;
    @NonNull
    public final TextView hamburger;
    @NonNull
    public final TextView title;
    /**
     * This is the same view as appBarLayout.
     */
    @NonNull
    private final AppBarLayout rootView;

    private AppBarMainBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBarLayout,
            @NonNull TextView back, @NonNull TextView hamburger, @NonNull TextView title) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.back = back;
        this.hamburger = hamburger;
        this.title = title;
    }

    @NonNull
    public AppBarLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent only supplies layout params, and adding happens below when asked. That
        // path needs a non-null parent.
        View root = inflater.inflate(R.layout.app_bar_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppBarMainBinding bind(@NonNull View rootView) {
        // The root cast runs before any lookup. A root of another type therefore fails with
        // ClassCastException, not with the missing-view message.
        AppBarLayout appBarLayout = (AppBarLayout) rootView;
        // i follows the lookup in progress. If back and hamburger exist but title does not, i
        // holds title and the message names it.
        int i = R.id.back;
        TextView back = (TextView) ViewBindings.findChildViewById(rootView, R.id.back);
        if (back != null) {
            i = R.id.hamburger;
            TextView hamburger = (TextView) ViewBindings.findChildViewById(rootView, R.id.hamburger);
            if (hamburger != null) {
                i = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                if (title != null) {
                    return new AppBarMainBinding((AppBarLayout) rootView, appBarLayout, back,
                            hamburger, title);
                }
            }
        }
        // Reached from any failed lookup, naming the id held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(i)));
    }
}
