package app.ads

import v.g_2
import v.h

/**
 * Initializer for AdManager.adRequest; lazy calls it once, on first access.
 */
object AdRequestFactory : () -> h {
    override fun invoke(): h {
        return h(g_2())
    }
}
