// Stand-in for the Yandex Mobile Ads SDK (not served here): no ad is ever served.
package com.yandex.mobile.ads.banner;

import android.content.Context;

public final class BannerAdSize {
    private final int width;

    private BannerAdSize(int width) {
        this.width = width;
    }

    public static BannerAdSize stickySize(Context context, int widthDp) {
        // Context ignored; only the width is kept.
        return new BannerAdSize(widthDp);
    }

    public int getWidth() {
        return width;
    }
}
