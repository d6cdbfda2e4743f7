// Stand-in for the Yandex Mobile Ads SDK (not served here): every load fails with "No fill".
package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;

public class InterstitialAdLoader {
    private InterstitialAdLoadListener listener;

    public InterstitialAdLoader(Context context) {
    }

    public void setAdLoadListener(InterstitialAdLoadListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores the configuration; a set listener always gets a posted code-4 failure.
     */
    public void loadAd(AdRequestConfiguration configuration) {
        InterstitialAdLoadListener target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> target.onAdFailedToLoad(new AdRequestError(4, "No fill")));
        }
    }
}
