// Stand-in for Firebase's default app (not served here): it only gives access to the remote-config component.
package m2;

import android.content.Context;

public class g_2 {
    private static g_2 instance;

    public final Components d;

    private g_2(Context context) {
        this.d = new Components(context);
    }

    /** Returns the one default app, created on the first call. */
    public static synchronized g_2 b() {
        if (instance == null) {
            instance = new g_2(currentApplication());
        }
        return instance;
    }

    /** Checks that the app is not deleted; it never is. */
    public void a() {
    }

    private static Context currentApplication() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            return (Context) activityThread.getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No current application", e);
        }
    }
}
