// Stand-in for the Yandex Mobile Ads SDK (not served here): no ad is ever served.
package com.yandex.mobile.ads.common;

public interface InitializationListener {
    void onInitializationCompleted();
}
