// Stand-in for Firebase's default app (not served here): it only gives access to the remote-config component.
package com.google.firebase;

import android.content.Context;

import com.google.firebase.components.ComponentRuntime;

public class FirebaseApp {
    private static FirebaseApp instance;

    public final ComponentRuntime componentRuntime;

    private FirebaseApp(Context context) {
        this.componentRuntime = new ComponentRuntime(context);
    }

    /** Returns the one default app, created on the first call. */
    public static synchronized FirebaseApp getInstance() {
        // Created on demand, unlike Firebase, which throws when the default app was never
        // initialized.
        if (instance == null) {
            instance = new FirebaseApp(currentApplication());
        }
        return instance;
    }

    /** Checks that the app is not deleted; it never is. */
    public void checkNotDeleted() {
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
