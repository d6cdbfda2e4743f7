/*
 * Checks the home list built from the local server's four games: row labels and stars, the picture
 * load and list replacement, the traffic banner's URL and its hiding, the ad step on game taps,
 * and the rate-us dialog on a first tap. Tests that must skip the dialog launch with launchToList,
 * which stores the answer first.
 */
package com.smile.parkour.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.smile.parkour.games.fragments.home.HomeFragment;
import com.smile.parkour.games.general.MainActivity;
import com.smile.parkour.games.general.ParkourApp;
import com.smile.parkour.games.remote.model.GameDataList;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.ads.AdManager;
import app.remote.AdUrlConfig;
import app.remote.GameStore;

/** The home list, opening a game, the traffic banner and the rate-us dialog. */
public class HomeTest extends AppTest {

    /**
     * The row must already be laid out, or the view holder lookup returns null.
     */
    private static View row(MainActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void homeListsTheServedGamesWithLabelsAndStars() {
        // Game 102 is seeded as liked, so after the restart row 1 carries the filled star and row
        // 0 the outline.
        GameStore.likedIds.add(102L);
        restartApp();
        MainActivity activity = launchToList();
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        View free = row(activity, 0);
        View premium = row(activity, 1);
        assertEquals("Rooftop Run", ((TextView) free.findViewById(R.id.item_title)).getText().toString());
        assertEquals("Free", ((Button) free.findViewById(R.id.item_btn)).getText().toString());
        assertEquals("City Sprint", ((TextView) premium.findViewById(R.id.item_title)).getText().toString());
        assertEquals("Premium", ((Button) premium.findViewById(R.id.item_btn)).getText().toString());
        // The premium label is told apart by its button tint, compared with the premium_color
        // resource.
        assertEquals(ContextCompat.getColor(activity, R.color.premium_color),
                ((Button) premium.findViewById(R.id.item_btn)).getBackgroundTintList().getDefaultColor());
        assertEquals(R.drawable.ic_star_outline, shadowOf(((ImageView) free.findViewById(R.id.fav_icon)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_star, shadowOf(((ImageView) premium.findViewById(R.id.fav_icon)).getDrawable()).getCreatedFromResId());
        // The row shows the picture served for its game's first thumbnail (stubs/data/101.png, solid red).
        ImageView picture = free.findViewById(R.id.item_img);
        waitFor(() -> picture.getDrawable() instanceof BitmapDrawable);
        // One pixel inside the loaded bitmap is compared with the colour of the served picture.
        assertEquals(0xFFE53935, ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(24, 24));

        // A new answer replaces the rows instead of adding to them.
        GameDataList newList = new GameDataList();
        // subList(2, 4) keeps the third and fourth games, so the new first row is the third game.
        newList.addAll(((GameDataList) GameStore.gameLiveData.getValue()).subList(2, 4));
        GameStore.gameLiveData.setValue(newList);
        // Frames give the list time to lay out again, and two remaining children show that the old
        // rows were removed.
        runFrames(activity);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(2, list.getChildCount());
        assertEquals("Sky Towers", ((TextView) row(activity, 0).findViewById(R.id.item_title)).getText().toString());
    }

    @Test
    public void trafficBannerShowsWithAnAdUrlAndOpensIt() throws Exception {
        MainActivity activity = launchToList();
        runFrames(activity);
        HomeFragment home = (HomeFragment) page(activity);
        assertEquals(Boolean.FALSE, home.adsOpened.getValue());
        View trafficContainer = activity.findViewById(R.id.traffic);
        // Without an active ad URL, the traffic container is hidden.
        assertEquals(View.GONE, trafficContainer.getVisibility());

        activateAdUrl(server.url("/promo"));
        // The test expects refreshAdUrl to return true once a URL has been stored.
        assertTrue(AdUrlConfig.refreshAdUrl());
        // idle lets the observers show the container and the banner.
        idle();
        View trafficBanner = ((android.view.ViewGroup) trafficContainer).getChildAt(0);
        assertEquals(View.VISIBLE, trafficContainer.getVisibility());
        assertEquals(View.VISIBLE, trafficBanner.getVisibility());
        trafficBanner.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(server.url("/promo"), intent.getDataString());

        // A banner ad that opens takes the traffic banner's place.
        home.adsOpened.setValue(true);
        idle();
        assertEquals(View.GONE, trafficBanner.getVisibility());
    }

    @Test
    public void tappingGamesOpensTheirPageTheSecondTimeThroughTheInterstitialFallback() {
        MainActivity activity = launchToList();
        tapRow(activity, 1);
        assertEquals(R.id.nav_about_us, destination(activity));
        assertEquals("City Sprint", ((TextView) page(activity).requireView().findViewById(R.id.title)).getText().toString());
        assertTrue(AdManager.INSTANCE.getPreloadEnabled());
        // Back returns to the home list before the second tap.
        activity.onBackPressed();
        idle();
        tapRow(activity, 0);
        assertEquals(R.id.nav_about_us, destination(activity));
        assertEquals("Rooftop Run", ((TextView) page(activity).requireView().findViewById(R.id.title)).getText().toString());
        assertFalse(AdManager.INSTANCE.getPreloadEnabled());
        assertEquals(View.GONE, activity.getAdDelayHolder().getVisibility());
    }

    @Test
    public void firstTapAsksToRateAndCloseStoresTheAnswer() {
        // launchToHome leaves rate_us unanswered, so the first tap shows the dialog and stays on
        // nav_home.
        MainActivity activity = launchToHome();
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0) != null);
        tapRow(activity, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(R.id.nav_home, destination(activity));
        dialog.findViewById(R.id.close_btn).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // The default of true lets this pass only when false was actually stored.
        assertFalse(ParkourApp.appPreferences.getBoolean("rate_us", true));
        tapRow(activity, 0);
        // With the answer stored, the same tap now opens the game page.
        assertEquals(R.id.nav_about_us, destination(activity));
    }

    @Test
    public void rateButtonOpensTheStorePageAndStoresTheAnswer() {
        MainActivity activity = launchToHome();
        tapRow(activity, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rate_btn).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(ParkourApp.appPreferences.getBoolean("rate_us", true));
        assertEquals("market://details?id=com.smile.parkour.games", shadowOf(activity).getNextStartedActivity().getDataString());
        // The tap that raised the dialog leaves no current game set.
        assertNull(GameStore.currentGame);
    }
}
