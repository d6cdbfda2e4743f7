/*
 * Base of every test here. It shares one local server across classes, resets the app's static
 * state before each test as a fresh process would have it, and closes the activity afterwards.
 * Tests start through launch, launchToHome or launchToList, and they advance Robolectric's paused
 * main looper with idle, waitFor and runFrames.
 */
package com.smile.parkour.games;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.ActivityKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.smile.parkour.games.ads.AppOpenManager;
import com.smile.parkour.games.general.MainActivity;
import com.smile.parkour.games.general.ParkourApp;
import com.squareup.picasso.PicassoProvider;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.ads.AdManager;
import app.ads.callbacks.GateInterstitialState;
import app.ads.callbacks.SplashInterstitialState;
import app.ads.callbacks.YandexInterstitialState;
import app.remote.AdUrlConfig;
import app.remote.GameStore;
import app.remote.UpdateStore;
import common.AppSession;
import localserver.LocalServer;
import t3.Billing;

/**
 * Runs the app as Android would: ParkourApp's start, then MainActivity, with the app's HTTP
 * requests sent to the local server of stubs/.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static, so the server started by the first test class is reused by every later class in the
     * same JVM.
     */
    protected static LocalServer server;
    protected ActivityController<MainActivity> controller;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = LocalServer.start();
        }
        // Routing is applied for every class, even when the server is reused.
        LocalServer.routeHttpsHere(server);
    }

    @Before
    public void resetProcess() {
        server.setUpdateFile("update_none.json");
        server.setConfigFile("remote_config_empty.json");
        server.setFailing(false);
        // Picasso's provider is created and attached here, so the rows' picture loads can use
        // Picasso.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // A new process starts with none of what an earlier run left in static state.
        GameStore.gameLiveData.setValue(null);
        GameStore.likedIds = new ArrayList();
        GameStore.currentGame = null;
        UpdateStore.updateLiveData.setValue(null);
        AdUrlConfig.remoteConfig.handler.activeCache.store(new JSONObject());
        AdUrlConfig.adUrlState.setValue(null);
        AdManager.INSTANCE.setPreloadEnabled(false);
        AdManager.INSTANCE.setInterstitialShown(false);
        AdManager.INSTANCE.setDelayActive(false);
        AdManager.INSTANCE.setAdShown(false);
        GateInterstitialState.interstitialAd = null;
        SplashInterstitialState.interstitialAd = null;
        YandexInterstitialState.INSTANCE.setInterstitialAd(null);
        YandexInterstitialState.INSTANCE.setLoading(false);
        AppSession.rateUsPending = false;
        AppOpenManager.showOnStartAd = false;
        ParkourApp.isPremium = false;
        Billing.setSubscribedForTest(false);
    }

    @After
    public void closeActivity() {
        if (controller != null) {
            // Taking the activity through pause, stop and destroy ends whatever it tied to its
            // lifecycle before the next test; controller is null when a test never launched.
            controller.pause().stop().destroy();
        }
    }

    /**
     * Runs ParkourApp's start again, as the next start of the app would, once the first start's
     * answers have come in.
     */
    protected ParkourApp restartApp() {
        return restartApp(() -> { });
    }

    /** As restartApp(), with beforeRestart run between the two starts. */
    protected ParkourApp restartApp(Runnable beforeRestart) {
        // Both first-start answers must arrive before the clear below, or a late one could refill
        // the live data and pass for an answer of the restart.
        waitFor(() -> GameStore.gameLiveData.getValue() != null && UpdateStore.updateLiveData.getValue() != null);
        GameStore.gameLiveData.setValue(null);
        UpdateStore.updateLiveData.setValue(null);
        // NetworkTest, for example, makes the server fail here, so only the second start meets the
        // errors.
        beforeRestart.run();
        ParkourApp app = ApplicationProvider.getApplicationContext();
        // onCreate runs again on the same application object, so its requests go out a second time
        // against the server's current files.
        app.onCreate();
        return app;
    }

    /** Stores an active remote config with this ad URL, as a fetch in an earlier run would. */
    protected static void activateAdUrl(String adUrl) throws Exception {
        // Writes straight into the active cache with no fetch; callers then call
        // AdUrlConfig.refreshAdUrl to take it up.
        AdUrlConfig.remoteConfig.handler.activeCache.store(new JSONObject().put("ad_url", adUrl));
    }

    /** Launches the app, with the rate-us question already answered, and waits for the home list. */
    protected MainActivity launchToList() {
        // commit writes synchronously, so the answered flag is stored before the activity reads
        // it; with it stored, a first tap opens the game instead of the rate-us dialog.
        ParkourApp.appPreferences.edit().putBoolean("rate_us", false).commit();
        MainActivity activity = launchToHome();
        waitFor(() -> {
            RecyclerView list = activity.findViewById(R.id.recycler_view);
            // A view holder at position 0 exists only after the list has laid out at least one
            // row.
            return list != null && list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null;
        });
        return activity;
    }

    protected static void navigate(MainActivity activity, int destinationId) {
        activity.getBinding().navView.getMenu().performIdentifierAction(destinationId, 0);
        // idle runs whatever the navigation posted, so the new page is in place before it is read.
        idle();
    }

    /** The fragment of the page on screen. */
    protected static Fragment page(MainActivity activity) {
        // The nav host's child fragment manager holds the pages, and its primary navigation
        // fragment is the current one.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Taps the row of the home list at this position. */
    protected static void tapRow(MainActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Launches MainActivity and lets the splash run to its end. */
    protected MainActivity launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    protected MainActivity launchToHome() {
        MainActivity activity = launch();
        waitFor(() -> destination(activity) == R.id.nav_home);
        return activity;
    }

    protected static void idle() {
        // Runs only the tasks already due; the looper clock does not move.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, and its clock, until the condition holds; fails after 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        // Each round advances the looper clock by 50 ms and sleeps 10 ms of real time, so 1000
        // rounds give up to 50 s of looper time and about 10 s of sleep.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The real sleep gives background threads, such as the network and picture loads,
                // time to post their results.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not reached");
    }

    /** Draws frames while the clock runs, so that view animations such as the drawer's finish. */
    protected static void runFrames(MainActivity activity) {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // 40 frames of 20 ms each advance the clock by 800 ms, and the same bitmap is drawn over
        // each time.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            decor.draw(new Canvas(bitmap));
        }
    }

    protected static int destination(MainActivity activity) {
        return ActivityKt.findNavController(activity, R.id.nav_host_fragment_activity_main).getCurrentDestination().getId();
    }

    /** Every text shown under the view, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collectTexts(view, out);
        return out;
    }

    private static void collectTexts(View view, List<String> out) {
        // GONE and INVISIBLE views are skipped with all their children, so only texts that could
        // be seen are collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews too, so their labels are included; the traversal goes depth-first
        // in child order.
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }
}
