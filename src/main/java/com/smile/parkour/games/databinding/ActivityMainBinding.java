/*
 * View binding for the main activity layout. inflate builds the layout, and bind finds the
 * required children by id and wraps them. If any is absent, bind throws naming the first missing
 * one. The root is itself the drawer, and the app bar is wrapped by its own AppBarMainBinding,
 * which checks that bar's children.
 */
package com.smile.parkour.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.smile.parkour.games.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final FrameLayout adDelayHolder;
    @NonNull
    public final AppBarMainBinding appBar;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final NavigationView navView;
    /**
     * This is the same object as drawerLayout, because the root view is the drawer.
     */
    @NonNull
    private final DrawerLayout rootView;

    private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout adDelayHolder,
            @NonNull AppBarMainBinding appBar, @NonNull DrawerLayout drawerLayout,
            @NonNull NavigationView navView) {
        this.rootView = rootView;
        this.adDelayHolder = adDelayHolder;
        this.appBar = appBar;
        this.drawerLayout = drawerLayout;
        this.navView = navView;
    }

    @NonNull
    public DrawerLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets it supply layout params. Adding to the parent
        // happens only on request, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // i tracks the id being looked up, so the exception names the first missing view. For
        // example, if ad_delay_holder is found but app_bar is not, i holds app_bar when the throw
        // is reached.
        int i = R.id.ad_delay_holder;
        FrameLayout adDelayHolder = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.ad_delay_holder);
        if (adDelayHolder != null) {
            i = R.id.app_bar;
            View appBar = ViewBindings.findChildViewById(rootView, R.id.app_bar);
            if (appBar != null) {
                // The nested bind checks the app bar's own children and throws for those first.
                AppBarMainBinding appBarBinding = AppBarMainBinding.bind(appBar);
                // The root is cast without any lookup, so a root that is not a DrawerLayout throws
                // ClassCastException instead.
                DrawerLayout drawerLayout = (DrawerLayout) rootView;
                i = R.id.nav_view;
                NavigationView navView = (NavigationView) ViewBindings.findChildViewById(rootView, R.id.nav_view);
                if (navView != null) {
                    return new ActivityMainBinding((DrawerLayout) rootView, adDelayHolder,
                            appBarBinding, drawerLayout, navView);
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns i into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(i)));
    }
}
