/*
 * Supplies values for MainActivity's lazy properties, chosen by kind when invoked.
 */
package mainscreen;

import com.smile.parkour.games.databinding.ActivityMainBinding;
import com.smile.parkour.games.general.MainActivity;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializers of MainActivity: kind 1 inflates its binding, kind 0 gives the ad-delay holder.
 */
public final class BindingInitializer implements Function0<Object> {
    private final MainActivity activity;
    private final int kind;

    public BindingInitializer(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 1) {
            return ActivityMainBinding.inflate(activity.getLayoutInflater());
        }
        // Any kind other than 1 reads through activity.getBinding(), so that binding must be
        // obtainable when this runs; kind 1 is the one that builds it.
        return activity.getBinding().adDelayHolder;
    }
}
