/*
 * Routes a click to one of GameFragment's static handlers, passing the fragment, the game the
 * listener was built with, and the clicked view.
 */
package gameactions;

import android.view.View;

import com.smile.parkour.games.fragments.game.GameFragment;
import com.smile.parkour.games.remote.model.GameData;

/**
 * Click on the game page: kind 0 is Play, other kinds the like button.
 */
public final class GameClickListener implements View.OnClickListener {
    private final GameFragment fragment;
    private final GameData game;
    private final int kind;

    public GameClickListener(GameFragment fragment, GameData game, int kind) {
        this.fragment = fragment;
        this.game = game;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only kind 0 goes to the play handler; every other value, not just one, goes to the like
        // handler.
        if (kind == 0) {
            GameFragment.handlePlayClick(fragment, game, view);
        } else {
            GameFragment.handleLikeClick(fragment, game, view);
        }
    }
}
