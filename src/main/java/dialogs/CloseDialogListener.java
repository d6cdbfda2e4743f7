/*
 * Dismisses the given dialog on click and then writes false under "rate_us" in the given
 * preferences.
 */
package dialogs;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

/**
 * The rate-us dialog's close button: closes it and stores that it is not to be asked again.
 */
public final class CloseDialogListener implements View.OnClickListener {
    private final int kind;
    private final Dialog dialog;
    private final SharedPreferences preferences;

    public CloseDialogListener(int kind, Dialog dialog, SharedPreferences preferences) {
        this.kind = kind;
        this.dialog = dialog;
        this.preferences = preferences;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // apply() queues the write asynchronously, so the click returns without waiting for the
        // disk.
        preferences.edit().putBoolean("rate_us", false).apply();
    }
}
