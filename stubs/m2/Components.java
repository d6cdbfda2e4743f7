// Stand-in for Firebase's component container (not served here): it holds only the remote-config component.
package m2;

import android.content.Context;

import g3.j;

public class Components {
    private final j remoteConfig;

    Components(Context context) {
        this.remoteConfig = new j(context);
    }

    public <T> T a(Class<T> type) {
        if (type == j.class) {
            return type.cast(remoteConfig);
        }
        throw new IllegalArgumentException("No component for " + type.getName());
    }
}
