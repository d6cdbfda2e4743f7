/*
 * Drives the game page and the liked-games page through real taps on the launched app. It checks
 * texts, started intents, the like star and the stored liked ids. Liked ids are seeded into
 * GameStore before a restart, so the restarted start builds its list with them.
 */
package com.smile.parkour.games;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.smile.parkour.games.general.MainActivity;
import com.smile.parkour.games.general.ParkourApp;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.remote.AdUrlConfig;
import app.remote.GameStore;

/** The game page and the liked games. */
public class GameTest extends AppTest {

    /**
     * Looks up the view inside the current page only, since ids such as recycler_view occur on
     * both the home and the liked page.
     */
    private static View pageView(MainActivity activity, int id) {
        return page(activity).requireView().findViewById(id);
    }

    @Test
    public void gamePageShowsTheGameAndPlayOpensItsUrl() {
        MainActivity activity = launchToList();
        // Row 1 holds the premium game that the local server serves second.
        tapRow(activity, 1);
        assertEquals("City Sprint", ((TextView) pageView(activity, R.id.title)).getText().toString());
        assertEquals("A fast run through busy streets and narrow alleys.", ((TextView) pageView(activity, R.id.description)).getText().toString());
        assertEquals("Premium", ((TextView) pageView(activity, R.id.play_btn)).getText().toString());
        pageView(activity, R.id.play_btn).performClick();
        idle();
        // Robolectric records started intents instead of starting them, and this reads the one the
        // play button sent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.org/maps/102", intent.getDataString());

        // From here on, startActivity throws when no activity resolves the intent, so the second
        // tap takes the failure path and shows a toast.
        shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).checkActivities(true);
        pageView(activity, R.id.play_btn).performClick();
        idle();
        assertEquals("No app found to open this game", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void likeStarsTheGameAndStoresTheLikedIds() {
        MainActivity activity = launchToList();
        tapRow(activity, 0);
        ImageView like = (ImageView) pageView(activity, R.id.user_like_btn);
        // getCreatedFromResId tells which drawable resource the star was set from.
        assertEquals(R.drawable.ic_star_outline, shadowOf(like.getDrawable()).getCreatedFromResId());
        like.performClick();
        idle();
        assertEquals(R.drawable.ic_star, shadowOf(like.getDrawable()).getCreatedFromResId());
        // Liking the first game, id 101, stores the ids as a bracketed list under user_likes.
        assertEquals("[101]", ParkourApp.appPreferences.getString("user_likes", null));
        like.performClick();
        idle();
        assertEquals(R.drawable.ic_star_outline, shadowOf(like.getDrawable()).getCreatedFromResId());
        // Unliking empties the stored list rather than removing the key.
        assertEquals("[]", ParkourApp.appPreferences.getString("user_likes", null));
    }

    @Test
    public void likedGamesListsTheStarredOnesAndOpensThem() throws Exception {
        // Seeded before the restart, so the restart marks game 104 as starred; restartApp waits
        // for the first start to finish before restarting.
        GameStore.likedIds.add(104L);
        restartApp();
        MainActivity activity = launchToList();
        activateAdUrl(server.url("/promo"));
        // The ad URL is activated after launch and taken up by refreshAdUrl, so the liked page's
        // traffic banner shows.
        AdUrlConfig.refreshAdUrl();
        navigate(activity, R.id.nav_user_likes);
        RecyclerView list = (RecyclerView) pageView(activity, R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, pageView(activity, R.id.empty_list_hint).getVisibility());
        View traffic = ((android.view.ViewGroup) pageView(activity, R.id.traffic)).getChildAt(0);
        assertEquals(View.VISIBLE, traffic.getVisibility());
        traffic.performClick();
        assertEquals(server.url("/promo"), shadowOf(activity).getNextStartedActivity().getDataString());

        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Canyon Leap", ((TextView) row.findViewById(R.id.item_title)).getText().toString());
        row.performClick();
        idle();
        // A liked row opens the same game page, nav_about_us, that a home row opens.
        assertEquals(R.id.nav_about_us, destination(activity));
        assertEquals("Canyon Leap", ((TextView) pageView(activity, R.id.title)).getText().toString());
    }

    @Test
    public void likedGamesShowsTheHintWhenNoneIsStarred() {
        MainActivity activity = launchToList();
        navigate(activity, R.id.nav_user_likes);
        assertEquals(0, ((RecyclerView) pageView(activity, R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, pageView(activity, R.id.empty_list_hint).getVisibility());
        // With nothing liked and no ad URL active, the traffic banner stays hidden.
        assertEquals(View.GONE, ((android.view.ViewGroup) pageView(activity, R.id.traffic)).getChildAt(0).getVisibility());
    }
}
