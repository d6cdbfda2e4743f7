/*
 * Function reference to the three-argument HomeFragmentBinding.inflate, letting the binding
 * factory be passed as a plain function value.
 */
package app.lambdas.home

import android.view.LayoutInflater
import android.view.ViewGroup
import com.smile.parkour.games.databinding.HomeFragmentBinding
import kotlin.jvm.internal.FunctionReferenceImpl

class HomeFragmentInflateReference(
    arity: Int,
    owner: Class<out Any>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val inflater = p1 as LayoutInflater
        // The parent may be null; the inflater and flag must be non-null or the casts throw.
        val group = p2 as ViewGroup?
        val booleanValue = p3 as Boolean
        // Per the view binding inflate contract, the Boolean says whether the inflated root is
        // attached to the parent.
        return HomeFragmentBinding.inflate(inflater, group, booleanValue)
    }

    companion object {
        /**
         * Flags 0 and the JVM signature match the static inflate overload that invoke calls.
         */
        @JvmField
        val INFLATE_REF = HomeFragmentInflateReference(
            3,
            HomeFragmentBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/smile/parkour/games/databinding/HomeFragmentBinding;",
            0
        )
    }
}
