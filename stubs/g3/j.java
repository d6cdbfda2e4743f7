// Stand-in for the Firebase Remote Config component (not served here): it holds the one default instance.
package g3;

import android.content.Context;

public class j {
    private final c_2 instance;

    public j(Context context) {
        this.instance = new c_2(context);
    }

    public c_2 c() {
        return instance;
    }
}
