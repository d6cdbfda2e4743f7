package rating;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.smile.parkour.games.databinding.RateUsDialogBinding;

import utils.Utils;

/**
 * The rate-us dialog's rate button: opens the app's store page, closes the dialog and stores that
 * it is not to be asked again.
 */
public final class RateDialogListener implements View.OnClickListener {
    private final RateUsDialogBinding binding;
    private final Dialog dialog;
    private final Activity activity;
    private final SharedPreferences preferences;
    private final int kind;

    public RateDialogListener(RateUsDialogBinding binding, Dialog dialog, Activity activity,
            SharedPreferences preferences, int kind) {
        this.binding = binding;
        this.dialog = dialog;
        this.activity = activity;
        this.preferences = preferences;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Utils.tryOpen(activity, "market://details?id=" + activity.getPackageName());
        dialog.dismiss();
        // apply() queues the write without blocking the click.
        preferences.edit().putBoolean("rate_us", false).apply();
    }
}
