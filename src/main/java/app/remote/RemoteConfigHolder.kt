package app.remote

import g3.c_2
import g3.j
import m2.g_2

class RemoteConfigHolder : () -> c_2 {

    companion object {
        /**
         * One shared holder, but each invoke resolves the instance again.
         */
        @JvmField
        val instance = RemoteConfigHolder()
    }

    // Returns the default instance from the default app's component container.
    override operator fun invoke(): c_2 {
        val app = g_2.b()
        app.a()
        return app.d.a(j::class.java).c()
    }
}
