/*
 * Forwards a click to MainActivity.handleUpdateClick with the activity and the URL captured when
 * the listener was built.
 */
package listeners;

import android.view.View;

import com.smile.parkour.games.general.MainActivity;

/**
 * The update dialog's button: opens the update URL.
 */
public final class UpdateClickListener implements View.OnClickListener {
    private final int kind;
    private final MainActivity activity;
    private final String url;

    public UpdateClickListener(int kind, MainActivity activity, String url) {
        this.kind = kind;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        // url is fixed at construction, so a listener built before a newer update answer keeps the
        // older URL.
        MainActivity.handleUpdateClick(activity, url, view);
    }
}
