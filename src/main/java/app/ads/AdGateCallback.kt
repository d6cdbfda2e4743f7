package app.ads

import android.app.Activity
import r7.m
import t7.s_2

/**
 * Kind 0 gates an action on an interstitial result, 1 removes a posted Runnable, 2 forwards extra
 * to e, other kinds add one element per enum entry.
 */
class AdGateCallback(
    private val kind: Int,
    private val owner: Any?,
    private val extra: Any?
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> if (!(value as Boolean)) {
                // After a failure the Yandex interstitial gets a chance; its callback reports
                // true, so the action still runs afterwards.
                AdManager.showInterstitial(owner as Activity, SerializerLambda(extra as () -> Any?, 0))
            } else {
                (extra as () -> Any?)()
            }
            1 -> (owner as i7.c_2).b.removeCallbacks(extra as Runnable)
            2 -> (owner as p7.d).e(extra)
            // One object descriptor per enum entry
            else -> {
                val builder = value as r7.a_2
                val entries = (owner as s_2).a
                val serialName = extra as String
                for (entry in entries) {
                    // Each name is serialName, a dot and the entry name, e.g. "Color.RED".
                    val descriptor = h3.e_2.k(serialName + "." + entry.name, m.d, arrayOf<r7.g_2>(), r7.i_2.d)
                    r7.a_2.a(builder, entry.name, descriptor)
                }
            }
        }
    }
}
