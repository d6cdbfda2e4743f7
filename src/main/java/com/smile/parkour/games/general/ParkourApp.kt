/*
 * Sets up app-wide services only when running in the app's main process. It activates analytics,
 * opens preferences, starts both ad SDKs and restores saved likes. It then starts background
 * loading of the game and update stores, which it exposes through the companion's fields.
 * Preferences must be assigned before the likes are read from them. In any other process the
 * companion's lateinit fields stay unset.
 */
package com.smile.parkour.games.general

import admob.AdMobInitListener
import android.app.ActivityManager
import android.app.Application
import android.content.SharedPreferences
import android.os.Build
import app.remote.AdUrlConfig
import app.remote.GameStore
import app.remote.UpdateStore
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import com.smile.parkour.games.ads.AppOpenManager
import com.smile.parkour.games.remote.LikedIdsType
import com.yandex.mobile.ads.common.MobileAds
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class ParkourApp : Application() {
    override fun onCreate() {
        super.onCreate()
        // Before API 28 the name is found by matching this pid among running processes; if there
        // is no match it stays null and no setup runs.
        var processName: String? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = getProcessName()
        } else {
            val myPID = android.os.Process.myPid()
            val mActivityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            processName = mActivityManager.runningAppProcesses
                ?.firstOrNull { it.pid == myPID }
                ?.processName
        }

        if (processName == packageName) {
            AppMetrica.activate(this, AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build())
            appPreferences = getSharedPreferences("parkour", MODE_PRIVATE)

            // InitAds
            MobileAds.initialize(this) { }
            com.google.android.gms.ads.MobileAds.initialize(this, AdMobInitListener(this))

            AppOpenManager(this)

            val gameContext = applicationContext
            val gameStore = GameStore()
            val userLikes = appPreferences.getString("user_likes", "")
            // Likes are kept as a JSON list of game ids. A missing or blank value leaves
            // GameStore.likedIds as it is.
            if (!userLikes.isNullOrBlank()) {
                GameStore.likedIds = Gson().fromJson(
                    userLikes,
                    LikedIdsType().type
                )
            }
            // Each store gets its own SupervisorJob, kept on the store, as the parent of its IO
            // loading coroutine.
            gameStore.job = SupervisorJob()
            CoroutineScope(Dispatchers.IO + gameStore.job).launch { gameStore.load(gameContext) }
            // The store is published at once while load still runs on IO, so readers may see it
            // before loading finishes.
            repo = gameStore

            val updateContext = applicationContext
            val updateStore = UpdateStore()
            updateStore.job = SupervisorJob()
            CoroutineScope(Dispatchers.IO + updateStore.job).launch { updateStore.load(updateContext) }
            updater = updateStore

            // A remote config fetch is started on the config's own executor only when refreshAdUrl
            // returns false.
            if (!AdUrlConfig.refreshAdUrl()) {
                val remoteConfig = AdUrlConfig.remoteConfig
                Tasks.call(remoteConfig.executor) { remoteConfig.fetch() }
                    .addOnCompleteListener { }
            }
        }
    }

    companion object {
        /**
         * Assigned only in main-process onCreate; reading any of these lateinit fields before that
         * throws UninitializedPropertyAccessException.
         */
        lateinit var appPreferences: SharedPreferences

        lateinit var repo: GameStore

        lateinit var updater: UpdateStore

        @JvmField
        var isPremium = false
    }
}
