/*
 * Tests launch MainActivity through the AppTest helpers and check the start, the main screen's
 * drawer and top bar, the update dialog and saved likes. App-wide state sits in statics such as
 * ParkourApp.appPreferences, ParkourApp.repo and GameStore.gameLiveData, which the tests read
 * directly. restartApp() is called wherever a value is only read at start, such as the update
 * reply or the saved likes. Loads run asynchronously, so they are awaited with waitFor and idle
 * before any assertion.
 */
package com.smile.parkour.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.test.core.app.ApplicationProvider;

import com.smile.parkour.games.general.MainActivity;
import com.smile.parkour.games.general.ParkourApp;
import com.smile.parkour.games.remote.model.GameData;
import com.smile.parkour.games.remote.model.GameDataList;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.remote.GameStore;
import common.AppSession;
import io.appmetrica.analytics.AppMetrica;

/** The start, the main screen's drawer and top bar, the update dialog, and likes across starts. */
public class StartTest extends AppTest {

    @Test
    public void startOpensTheSplashAndLoadsTheGames() {
        // The application start must activate analytics and set up preferences before any activity
        // is launched.
        assertNotNull(AppMetrica.activatedConfig);
        assertNotNull(ParkourApp.appPreferences);
        MainActivity activity = launch();
        assertEquals(R.id.nav_game, destination(activity));
        // The app bar is hidden while the splash shows.
        assertEquals(View.GONE, activity.getBinding().appBar.getRoot().getVisibility());
        waitFor(() -> GameStore.gameLiveData.getValue() != null);
        assertEquals(4, ((GameDataList) GameStore.gameLiveData.getValue()).size());
        // A rotation recreates the screen but keeps the app-wide loads.
        controller.recreate();
        // The loads' jobs are still active after the activity is recreated, so they belong to the
        // app and not to the screen.
        assertTrue(ParkourApp.repo.job.isActive());
        assertTrue(ParkourApp.updater.job.isActive());
    }

    @Test
    public void drawerSwitchesPagesAndTheTopBarFollows() {
        MainActivity activity = launchToHome();
        assertEquals("Home", activity.getBinding().appBar.title.getText().toString());
        // The hamburger opens the drawer on the start side; frames are run before each check so
        // the drawer has settled.
        activity.getBinding().appBar.hamburger.performClick();
        runFrames(activity);
        assertTrue(activity.getBinding().drawerLayout.isDrawerOpen(GravityCompat.START));
        // A second tap closes the start-side drawer.
        activity.getBinding().appBar.hamburger.performClick();
        runFrames(activity);
        assertFalse(activity.getBinding().drawerLayout.isDrawerOpen(GravityCompat.START));

        // A menu item is picked the way the drawer does it, and the title must follow the new
        // destination.
        activity.getBinding().navView.getMenu().performIdentifierAction(R.id.nav_user_likes, 0);
        idle();
        assertEquals(R.id.nav_user_likes, destination(activity));
        assertEquals("Liked games", activity.getBinding().appBar.title.getText().toString());

        // The game page has a back button instead of the hamburger.
        AppSession.rateUsPending = false;
        activity.getBinding().navView.getMenu().performIdentifierAction(R.id.nav_home, 0);
        // The list view and its data are both awaited, and idle() then lets the rows bind, so
        // tapRow can find row 0.
        waitFor(() -> activity.findViewById(R.id.recycler_view) != null);
        waitFor(() -> GameStore.gameLiveData.getValue() != null);
        idle();
        tapRow(activity, 0);
        // The game page's destination id is nav_about_us.
        assertEquals(R.id.nav_about_us, destination(activity));
        assertEquals("Game", activity.getBinding().appBar.title.getText().toString());
        assertEquals(View.VISIBLE, activity.getBinding().appBar.back.getVisibility());
        assertEquals(View.GONE, activity.getBinding().appBar.hamburger.getVisibility());
        // Back must return from the game page to home.
        activity.getBinding().appBar.back.performClick();
        idle();
        assertEquals(R.id.nav_home, destination(activity));
    }

    @Test
    public void updateDialogOpensTheUpdateOrSaysThereIsNoBrowser() {
        // The update reply is chosen before restartApp, so the check made by the new start reads
        // it.
        server.setUpdateFile("update_needed.json");
        restartApp();
        MainActivity activity = launch();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The update dialog cannot be closed with back or with a tap outside it.
        assertFalse(shadowOf(dialog).isCancelable());
        View updateButton = dialog.findViewById(R.id.update_btn);
        updateButton.performClick();
        // The first tap must start a VIEW intent for the update link.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.org/update", intent.getDataString());

        // After this call, Robolectric throws ActivityNotFoundException for an intent that no
        // activity resolves, as on a device without a browser; the app must catch it and show a
        // toast.
        shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).checkActivities(true);
        updateButton.performClick();
        assertEquals("No browser found to open the link", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void likesSavedInOneRunStarTheirGamesAtTheNextStart() {
        // commit() writes synchronously, so the likes are saved before the restart reads them.
        ParkourApp.appPreferences.edit().putString("user_likes", "[102,104]").commit();
        restartApp();
        waitFor(() -> GameStore.gameLiveData.getValue() != null);
        for (GameData game : (GameDataList) GameStore.gameLiveData.getValue()) {
            // A game's star must match membership in the saved list: true for ids 102 and 104,
            // false for any other id.
            assertEquals(game.getId() == 102 || game.getId() == 104, game.getStar());
        }
    }
}
