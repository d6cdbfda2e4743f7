// Stand-in for the task that tells a Firebase Remote Config listener about a value (not served here).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.common.util.BiConsumer;

public class ListenerNotifyTask implements Runnable {
    public final BiConsumer<String, ConfigContainer> listener;
    public final String key;
    public final ConfigContainer values;
    /** The kind tag given by the caller; it does not change what runs. */
    public final int kind;

    public ListenerNotifyTask(BiConsumer<String, ConfigContainer> listener, String key, ConfigContainer values, int kind) {
        this.listener = listener;
        this.key = key;
        this.values = values;
        this.kind = kind;
    }

    @Override
    public void run() {
        listener.accept(key, values);
    }
}
