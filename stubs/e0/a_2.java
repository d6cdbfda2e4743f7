// Stand-in for the Google Mobile Ads SDK's interstitial ad (AdMob, not served here): every load fails with "No fill.".
package e0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import v.h;

public abstract class a_2 {
    public static void a(Context context, String adUnitId, h request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onAdFailedToLoad(new LoadAdError(3, "No fill.")));
    }

    /** Sets the callback for the shown ad. */
    public abstract void b(FullScreenContentCallback callback);

    /** Shows the ad. */
    public abstract void c(Activity activity);
}
