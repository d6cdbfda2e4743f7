/*
 * Lets late callbacks act on an activity without touching one that is finishing or already
 * destroyed.
 */
package tasks

import android.app.Activity

/**
 * Runs block only while the activity is neither finishing nor destroyed.
 */
fun runWithActivity(activity: Activity, block: () -> Unit) {
    if (!activity.isFinishing && !activity.isDestroyed) {
        block()
    }
}
