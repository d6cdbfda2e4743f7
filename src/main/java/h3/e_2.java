package h3;

import e0.a_2;

/**
 * The AdMob interstitial loaded for the ad-delay gate, held until it is shown.
 */
public final class e_2 {
    public static a_2 a;

    private e_2() {
    }
}
