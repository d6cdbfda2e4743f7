/*
 * Tests the request's parsing of raw bodies, the conversion of a response into the game list, and
 * the update answer and empty list when the server fails. Parsing runs on a request built
 * directly, and the store callbacks are called directly, with no network round trip.
 */
package com.smile.parkour.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Header;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.smile.parkour.games.general.MainActivity;
import com.smile.parkour.games.remote.model.GameData;
import com.smile.parkour.games.remote.model.GameDataList;
import com.smile.parkour.games.remote.model.Pivot;
import com.smile.parkour.games.remote.model.RemoteGame;
import com.smile.parkour.games.remote.model.RemoteResponse;
import com.smile.parkour.games.remote.model.UpdateData;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.List;

import app.remote.GameStore;
import app.remote.NetworkRequest;
import app.remote.UpdateStore;
import handlers.RequestCallbacks;
import handlers.StoreCallbacks;

/** The requests' parsing, the game rows made from the answer, and server errors. */
public class NetworkTest extends AppTest {

    /**
     * Every body is sent as UTF-8 bytes with a header naming that charset, so parsing must decode
     * by the header.
     */
    private static Response parse(String body) {
        NetworkRequest request = new NetworkRequest("https://127.0.0.1/games", RemoteResponse.class,
                new StoreCallbacks(new GameStore(), 10), new RequestCallbacks(6));
        return request.parseNetworkResponse(new NetworkResponse(200, body.getBytes(StandardCharsets.UTF_8), false, 0,
                List.of(new Header("Content-Type", "application/json; charset=utf-8"))));
    }

    @Test
    public void bodyIsReadInTheCharsetOfItsHeader() {
        // The accented name survives only if the bytes are decoded as UTF-8, the header's charset.
        Response response = parse("{\"data\":[{\"id\":1,\"thumbnails\":[],\"name\":\"Été\",\"description\":\"\",\"url\":\"u\"}]}");
        assertNull(response.error);
        assertEquals("Été", ((RemoteResponse) response.result).getData().get(0).getName());
    }

    @Test
    public void malformedBodyGivesAnError() {
        // A truncated body yields an error and no result rather than an exception.
        Response response = parse("{\"data\":[");
        assertNotNull(response.error);
        assertNull(response.result);
    }

    @Test
    public void gamesGetTheirFirstThumbnailPremiumFlagAndStar() {
        GameStore.likedIds.add(7L);
        // Game 7 has no thumbnails and no pivot, game 8 has two thumbnails and a pivot of 1, and
        // game 9 has one thumbnail and a pivot of 0.
        new StoreCallbacks(new GameStore(), 10).onResponse(new RemoteResponse(List.of(
                new RemoteGame(7, List.of(), "Bare", "d", "u7", null),
                new RemoteGame(8, List.of("p1", "p2"), "Full", "d", "u8", new Pivot(1)),
                new RemoteGame(9, List.of("p3"), "Free", "d", "u9", new Pivot(0)))));
        // idle lets the list reach the live data on the main looper.
        idle();
        GameDataList games = (GameDataList) GameStore.gameLiveData.getValue();
        GameData bare = games.get(0);
        // No thumbnail gives an empty picture string, a null pivot counts as not premium, and game
        // 7 is starred because it was liked beforehand.
        assertEquals("", bare.getPictures());
        assertFalse(bare.getPremium());
        assertTrue(bare.getStar());
        GameData full = games.get(1);
        // Only the first thumbnail is kept: p1, not p2.
        assertEquals("p1", full.getPictures());
        assertTrue(full.getPremium());
        assertFalse(full.getStar());
        assertFalse(games.get(2).getPremium());
    }

    @Test
    public void serverErrorsLeaveTheListEmptyAndNeedNoUpdate() {
        // The server fails only for the restart, after the first start's answers are in.
        restartApp(() -> server.setFailing(true));
        waitFor(() -> UpdateStore.updateLiveData.getValue() != null);
        // A failed update request still gives an answer, with its first field true and no second
        // value.
        assertEquals(new UpdateData(true, null), UpdateStore.updateLiveData.getValue());
        MainActivity activity = launchToHome();
        idle();
        assertNull(GameStore.gameLiveData.getValue());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // The list stays visible even though it has no rows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.recycler_view).getVisibility());
    }
}
