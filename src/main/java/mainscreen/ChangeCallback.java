/*
 * Observer callback for MainActivity. Only kind 1 acts, reading the value as UpdateData, and every
 * kind returns Unit.
 */
package mainscreen;

import com.smile.parkour.games.general.MainActivity;
import com.smile.parkour.games.remote.model.UpdateData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * MainActivity's observers: kind 1 takes the update answer and shows the update dialog when an
 * update is needed; kind 0 takes the game list, which the activity does not show.
 */
public final class ChangeCallback implements Function1<Object, Object> {
    private final MainActivity activity;
    private final int kind;

    public ChangeCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 1) {
            // The cast comes before the null check: a null value passes and is skipped below,
            // while a value of another type throws.
            UpdateData update = (UpdateData) value;
            // A true status means the app is up to date.
            if (update != null && !update.getStatus()) {
                // A false status is the only case that reaches here; null and true both do
                // nothing.
                activity.showUpdateMessage(update.getUrl());
            }
        }
        return Unit.INSTANCE;
    }
}
