/*
 * Success listener for the game list. It reads RemoteResponse.getData(), builds one GameData per
 * RemoteGame in server order, and posts the whole list at once to GameStore.gameLiveData. The like
 * flag is read from GameStore.likedIds when the response is handled.
 */
package handlers;

import com.android.volley.Response;
import com.smile.parkour.games.remote.model.GameData;
import com.smile.parkour.games.remote.model.GameDataList;
import com.smile.parkour.games.remote.model.RemoteGame;
import com.smile.parkour.games.remote.model.RemoteResponse;

import app.remote.GameStore;

/**
 * Turns the server's game list into GameData rows and posts them to GameStore.gameLiveData.
 */
public final class StoreCallbacks implements Response.Listener<Object> {
    public final GameStore store;
    public final int kind;

    public StoreCallbacks(GameStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object result) {
        // Starts empty, so an empty data list posts an empty list rather than nothing.
        GameDataList games = new GameDataList();
        for (RemoteGame game : ((RemoteResponse) result).getData()) {
            // The first thumbnail is the picture; a game without thumbnails gets "".
            String picture = game.getThumbnails().isEmpty() ? "" : game.getThumbnails().get(0);
            // A null pivot counts as not premium, and only a premium value of exactly 1 counts, so
            // 2 gives false.
            boolean premium = game.getPivot() != null && game.getPivot().getPremium() == 1;
            // star is true when this game's ID is in GameStore.likedIds.
            boolean star = GameStore.likedIds.contains(game.getId());
            games.add(new GameData(star, game.getId(), game.getName(), game.getDescription(), game.getUrl(), picture, premium));
        }
        GameStore.gameLiveData.postValue(games);
    }
}
