/*
 * Shows an app-open ad whenever the whole process comes to the foreground, but only while the
 * static showOnStartAd flag is set. The constructor registers the same instance for two things:
 * per-activity lifecycle callbacks and the process lifecycle. The activity callbacks record the
 * latest started or resumed activity. The process ON_START handler passes that activity to
 * AdHelper.show with the ON_START_AD unit.
 */
package com.smile.parkour.games.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import t3.AdHelper;
import t3.AppOpenCompanion;
import t3.AdUnits;

public final class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public static final AppOpenCompanion Companion = new AppOpenCompanion();

    /**
     * Read only in onAppStart; while it is false, coming to the foreground shows nothing.
     */
    public static boolean showOnStartAd;

    private final Application app;
    /**
     * Last activity passed to onActivityStarted or onActivityResumed. No other callback clears it,
     * so it keeps the most recent one.
     */
    private Activity currentActivity;

    public AppOpenManager(Application app) {
        Intrinsics.checkNotNullParameter(app, "app");
        this.app = app;
        app.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.Companion.get().getLifecycle().addObserver(this);
    }

    public static final boolean getShowOnStartAd() {
        return showOnStartAd;
    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.currentActivity = activity;
    }

    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.currentActivity = activity;
    }

    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onAppStart() {
        if (showOnStartAd) {
            Activity activity = this.currentActivity;
            // Throws NullPointerException if no activity has been started or resumed since this
            // manager was built.
            Intrinsics.checkNotNull(activity);
            AdHelper.show(activity, AdUnits.ON_START_AD);
        }
    }
}
