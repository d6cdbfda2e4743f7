/*
 * Lets UserLikesFragmentBinding.inflate be passed as a three-argument function. The descriptor
 * string names that same JVM method, which reflection on this reference reports.
 */
package likes

import android.view.LayoutInflater
import android.view.ViewGroup
import com.smile.parkour.games.databinding.UserLikesFragmentBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to UserLikesFragmentBinding.inflate(inflater, parent, attachToParent).
 */
object UserLikesInflater : FunctionReferenceImpl(
    3,
    UserLikesFragmentBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/smile/parkour/games/databinding/UserLikesFragmentBinding;",
    0
), (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The arguments must be a LayoutInflater, a ViewGroup or null, and a Boolean; a null third
        // argument fails the Boolean cast.
        return UserLikesFragmentBinding.inflate(p1 as LayoutInflater, p2 as ViewGroup?, p3 as Boolean)
    }
}
