// Stand-in for the Google Mobile Ads SDK's banner ad size (AdMob, not served here).
package v;

public class i_2 {
    /** The standard 320x50 banner, used as the fallback size. */
    public static final i_2 n = new i_2(320, 50);

    public final int width;
    public final int height;
    /** Set by the app to mark an anchored adaptive size. */
    public boolean d;

    public i_2(int widthDp, int heightDp) {
        this.width = widthDp;
        this.height = heightDp;
    }
}
