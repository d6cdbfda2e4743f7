// Stand-in for the Google Mobile Ads SDK's ad request (AdMob, not served here).
package com.google.android.gms.ads;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    /** Stand-in for the ad-request builder. */
    public static class Builder {
        public Builder() {
        }
    }
}
