// Stand-in for the Google Mobile Ads SDK (AdMob, not served here): no ad is ever served.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
