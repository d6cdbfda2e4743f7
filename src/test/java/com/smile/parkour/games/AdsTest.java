/*
 * Checks AdManager's ad-delay step, the banner fallback and the app-open manager against the local
 * server. Each test starts from the static state AppTest resets, and judges the ad steps by the
 * views, AdManager's flags and the AdHelper log, never by an ad on screen.
 */
package com.smile.parkour.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.smile.parkour.games.ads.AppOpenManager;
import com.smile.parkour.games.fragments.home.HomeFragment;
import com.smile.parkour.games.general.MainActivity;
import com.yandex.mobile.ads.banner.BannerAdView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.ads.AdManager;
import kotlin.Unit;

/** AdManager's ad steps and the app-open manager, with no ad ever served. */
public class AdsTest extends AppTest {

    @Test
    public void runWithAdDelayRunsEachActionAndDropsOneAskedWhilePending() {
        MainActivity activity = launchToHome();
        List<String> ran = new ArrayList<>();
        AdManager.runWithAdDelay(activity, () -> {
            ran.add("first");
            // This call is made while the first action is still running, so it arrives while a
            // delay is pending and is dropped: the list ends without it.
            AdManager.runWithAdDelay(activity, () -> ran.add("while pending"));
            return Unit.INSTANCE;
        });
        // The second call goes through the interstitial gate and its Yandex fallback.
        AdManager.runWithAdDelay(activity, () -> ran.add("second"));
        assertEquals(List.of("first", "second"), ran);
        // Once both calls are done, the delay holder is hidden again and preloading is left off.
        assertEquals(View.GONE, activity.getAdDelayHolder().getVisibility());
        assertFalse(AdManager.INSTANCE.getPreloadEnabled());
    }

    @Test
    public void failedBannersFallBackToYandexAndLeaveAdsClosed() {
        MainActivity activity = launchToList();
        // Drawing frames advances the clock, so the banner attempts can end before the container
        // is inspected.
        runFrames(activity);
        HomeFragment home = (HomeFragment) page(activity);
        FrameLayout banner = home.requireView().findViewById(R.id.banner_container);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof BannerAdView);
        assertEquals(Boolean.FALSE, home.adsOpened.getValue());
    }

    @Test
    public void appOpenManagerAsksForTheStartAdOnReturnToTheForeground() throws Exception {
        // The process lifecycle is one for the whole JVM, and earlier tests' starts registered
        // their own managers on it: this start gets a lifecycle of its own.
        LifecycleRegistry process = new LifecycleRegistry(ProcessLifecycleOwner.get());
        // The process owner's private registry is swapped before the restart, so the manager
        // registered by that start observes this registry.
        Field registry = ProcessLifecycleOwner.class.getDeclaredField("registry");
        registry.setAccessible(true);
        registry.set(ProcessLifecycleOwner.get(), process);
        restartApp();
        launchToHome();
        try {
            process.handleLifecycleEvent(Lifecycle.Event.ON_START);
            // resetProcess cleared showOnStartAd, so the first foreground start logs nothing under
            // AdHelper.
            assertTrue(ShadowLog.getLogsForTag("AdHelper").isEmpty());
            process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            AppOpenManager.showOnStartAd = true;
            // With the flag set, coming back to the foreground asks for an ad, which shows up as
            // AdHelper log lines.
            process.handleLifecycleEvent(Lifecycle.Event.ON_START);
            assertFalse(ShadowLog.getLogsForTag("AdHelper").isEmpty());
        } finally {
            // Stopping in finally leaves this registry stopped even when an assertion fails.
            process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }
}
