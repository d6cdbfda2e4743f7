// Stand-in for the Google Mobile Ads SDK (AdMob, not served here): the status carries nothing.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
