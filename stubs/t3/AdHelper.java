// Stand-in for the app-open ad helper library (not served here): no app-open ad is ever served, so nothing is shown.
package t3;

import android.app.Activity;
import android.util.Log;

public final class AdHelper {
    private AdHelper() {
    }

    public static void show(Activity activity, AdUnits unit) {
        Log.i("AdHelper", "no ad for " + unit.adUnitId);
    }
}
