// Stand-in for the Google Mobile Ads SDK's banner ad size (AdMob, not served here).
package com.google.android.gms.ads;

public class AdSize {
    /** The standard 320x50 banner, used as the fallback size. */
    public static final AdSize BANNER = new AdSize(320, 50);

    /**
     * The SDK exposes these through getWidth() and getHeight().
     */
    public final int width;
    public final int height;
    /** Set by the app to mark an anchored adaptive size. */
    public boolean anchoredAdaptive;

    public AdSize(int widthDp, int heightDp) {
        this.width = widthDp;
        this.height = heightDp;
    }
}
