/*
 * Exposes one shared callable that fetches the default FirebaseRemoteConfig, looking it up again
 * on every invoke instead of caching it.
 */
package app.remote

import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.RemoteConfigComponent

class RemoteConfigHolder : () -> FirebaseRemoteConfig {

    companion object {
        @JvmField
        val instance = RemoteConfigHolder()
    }

    // Returns the default instance from the default app's component container.
    override operator fun invoke(): FirebaseRemoteConfig {
        val app = FirebaseApp.getInstance()
        // Fails here if the default app was deleted, before the component lookup.
        app.checkNotDeleted()
        return app.componentRuntime.get(RemoteConfigComponent::class.java).getDefault()
    }
}
