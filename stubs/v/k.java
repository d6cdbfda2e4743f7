// Stand-in for the Google Mobile Ads SDK's banner view (AdMob, not served here): an empty banner whose loads fail with "No fill.".
package v;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class k extends FrameLayout {
    private AdListener listener;
    private String adUnitId;
    private i_2 adSize;

    public k(Context context) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(i_2 adSize) {
        this.adSize = adSize;
    }

    public void loadAd(h request) {
        AdListener target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> target.onAdFailedToLoad(new LoadAdError(3, "No fill.")));
        }
    }
}
