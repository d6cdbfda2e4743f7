// Stand-in for the Firebase Remote Config component (not served here): it holds the one default instance.
package com.google.firebase.remoteconfig;

import android.content.Context;

public class RemoteConfigComponent {
    private final FirebaseRemoteConfig instance;

    public RemoteConfigComponent(Context context) {
        this.instance = new FirebaseRemoteConfig(context);
    }

    public FirebaseRemoteConfig getDefault() {
        return instance;
    }
}
