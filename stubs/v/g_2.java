// Stand-in for the Google Mobile Ads SDK's ad-request builder (AdMob, not served here).
package v;

public class g_2 {
    public g_2() {
    }
}
