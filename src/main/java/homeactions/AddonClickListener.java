/*
 * Sends a click to one of AddonsAdapter's static handlers, with the adapter, the row's game and
 * the clicked view.
 */
package homeactions;

import android.view.View;

import com.smile.parkour.games.fragments.home.AddonsAdapter;
import com.smile.parkour.games.remote.model.GameData;

/**
 * Click on a game row: kind 0 is the row's button, other kinds the whole row.
 */
public final class AddonClickListener implements View.OnClickListener {
    private final AddonsAdapter adapter;
    private final GameData game;
    private final int kind;

    public AddonClickListener(AddonsAdapter adapter, GameData game, int kind) {
        this.adapter = adapter;
        this.game = game;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only kind 0 reaches the button handler; any other value, including negative ones, falls
        // to the row handler.
        if (kind == 0) {
            AddonsAdapter.handleItemButtonClick(adapter, game, view);
        } else {
            AddonsAdapter.handleItemClick(adapter, game, view);
        }
    }
}
