// Stand-in for the task that tells a Firebase Remote Config listener about a value (not served here).
package com.applovin.exoplayer2.tasks;

import common.RemoteConfigValues;

import remoteconfig.RemoteConfigListener;

public class ListenerNotifyTask implements Runnable {
    public final RemoteConfigListener listener;
    public final String key;
    public final RemoteConfigValues values;
    /** The kind tag given by the caller; it does not change what runs. */
    public final int kind;

    public ListenerNotifyTask(RemoteConfigListener listener, String key, RemoteConfigValues values, int kind) {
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
