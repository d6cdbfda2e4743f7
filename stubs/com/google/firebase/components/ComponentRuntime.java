// Stand-in for Firebase's component container (not served here): it holds only the remote-config component.
package com.google.firebase.components;

import android.content.Context;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

public class ComponentRuntime {
    private final RemoteConfigComponent remoteConfig;

    public ComponentRuntime(Context context) {
        this.remoteConfig = new RemoteConfigComponent(context);
    }

    public <T> T get(Class<T> type) {
        if (type == RemoteConfigComponent.class) {
            return type.cast(remoteConfig);
        }
        throw new IllegalArgumentException("No component for " + type.getName());
    }
}
