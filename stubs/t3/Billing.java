// Stand-in for the app's billing library (billing is not rebuilt here): nothing is ever bought,
// so it always answers unpaid; only a test's own call to setSubscribedForTest changes that.
package t3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class Billing {
    private static boolean subscribed;

    private Billing() {
    }

    /** For tests only. */
    public static void setSubscribedForTest(boolean value) {
        subscribed = value;
    }

    /** Connects to the store; onConnected gets true once connected. */
    public static void connect(Context context, Function1<Boolean, Unit> onConnected) {
        new Handler(Looper.getMainLooper()).post(() -> onConnected.invoke(true));
    }

    /** onResult gets whether a subscription is active. */
    public static void querySubscription(Function1<Boolean, Unit> onResult) {
        new Handler(Looper.getMainLooper()).post(() -> onResult.invoke(subscribed));
    }

    /** Leaves the premium offer; onClosed runs at once. */
    public static void closePremium(Activity activity, Function0<Unit> onClosed) {
        onClosed.invoke();
    }
}
