/*
 * Tests record every navigation destination while the splash fills its progress bar. With no ad
 * URL, the splash must end on home exactly once. With an ad URL, it must first open the traffic
 * page, whose cancel returns to the splash and then goes home.
 */
package com.smile.parkour.games;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActivityKt;
import androidx.navigation.NavController;

import com.smile.parkour.games.fragments.splash.SplashViewModel;
import com.smile.parkour.games.general.MainActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The splash's progress and routing, and the traffic screen. */
public class SplashTest extends AppTest {

    private static List<Integer> recordDestinations(MainActivity activity) {
        List<Integer> visited = new ArrayList<>();
        NavController navController = ActivityKt.findNavController(activity, R.id.nav_host_fragment_activity_main);
        // NavController also calls a newly added listener at once with the current destination, so
        // the list starts with the splash, nav_game.
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> visited.add(destination.getId()));
        return visited;
    }

    @Test
    public void splashFillsItsBarAndEndsOnHomeOnce() {
        MainActivity activity = launch();
        List<Integer> visited = recordDestinations(activity);
        SplashViewModel viewModel = new ViewModelProvider(activity).get(SplashViewModel.class);
        waitFor(() -> destination(activity) == R.id.nav_home);
        assertEquals(100, (int) viewModel.getProgress().getValue());
        // More time and a repeated 100 change nothing: home was opened once, without the traffic page.
        viewModel.mProgress.setValue(100);
        runFrames(activity);
        assertEquals(List.of(R.id.nav_game, R.id.nav_home), visited);
        // Back from home must finish the activity instead of returning to the splash.
        activity.onBackPressed();
        idle();
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void adUrlOpensTheTrafficPageWhoseCancelGoesBackThenHome() throws Exception {
        // Set before restartApp so that the new start already has the URL.
        activateAdUrl(server.url("/promo"));
        restartApp();
        MainActivity activity = launch();
        List<Integer> visited = recordDestinations(activity);
        waitFor(() -> destination(activity) == R.id.survery);
        activity.findViewById(R.id.cancel_btn).performClick();
        waitFor(() -> destination(activity) == R.id.nav_home);
        runFrames(activity);
        assertEquals(List.of(R.id.nav_game, R.id.survery, R.id.nav_game, R.id.nav_home), visited);
    }
}
