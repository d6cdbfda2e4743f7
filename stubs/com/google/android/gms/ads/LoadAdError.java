// Stand-in for the Google Mobile Ads SDK (AdMob, not served here): the failure reported for every load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
