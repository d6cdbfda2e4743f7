// Stand-in for the Google Mobile Ads SDK's ad request (AdMob, not served here).
package v;

public class h {
    public h(g_2 builder) {
    }
}
