package app.lambdas.games

import android.support.v4.media.e_2
import androidx.navigation.fragment.findNavController
import app.lambdas.builders.DescriptorBuilderLambda
import com.smile.parkour.games.R
import com.smile.parkour.games.databinding.GameFragmentBinding
import com.smile.parkour.games.fragments.game.GameFragment
import com.smile.parkour.games.fragments.home.HomeFragment
import com.smile.parkour.games.fragments.userlikes.UserLikesFragment
import core.ElementIterator
import descriptors.ContextualDescriptor
import descriptors.Descriptor
import descriptors.DescriptorImpl
import descriptors.PolymorphicDescriptorKind
import serializers.BaseClassSerializer
import util.DescriptorBuilder
import java.util.Arrays
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument callback whose behaviour is picked by kind. Each kind casts target to a different
 * type, so a mismatched pair throws ClassCastException on invoke.
 */
class SwitchLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        val unit = Unit
        val target = this.target
        return when (this.kind) {
            // Kind 0 builds the binding with the fragment's own layout inflater.
            0 -> GameFragmentBinding.inflate((target as GameFragment).layoutInflater)
            1 -> {
                when (this.kind) {
                    // In this branch kind is 1, so the HomeFragment path is always taken.
                    1 -> (target as HomeFragment).findNavController().navigate(R.id.leaders)
                    else -> (target as UserLikesFragment).findNavController().navigate(R.id.leaders)
                }
                unit
            }
            2 -> {
                when (this.kind) {
                    // Kind is 2 here, so this inner check never matches and navigation goes
                    // through UserLikesFragment.
                    1 -> (target as HomeFragment).findNavController().navigate(R.id.leaders)
                    else -> (target as UserLikesFragment).findNavController().navigate(R.id.leaders)
                }
                unit
            }
            3 -> {
                e_2.A(target)
                e_2.A(target)
                throw NullPointerException()
            }
            4 -> when (this.kind) {
                // Kind 4 expects an array target.
                4 -> (target as Array<*>).iterator()
                else -> (target as Iterable<*>).iterator()
            }
            5 -> when (this.kind) {
                // Kind is 5 here, so the target must be an Iterable.
                4 -> (target as Array<*>).iterator()
                else -> (target as Iterable<*>).iterator()
            }
            // Kind 6 returns the target unchanged.
            6 -> target
            7 -> run {
                val serializer = target as BaseClassSerializer
                // Built with no type parameters. The serializer goes to the builder callback.
                val descriptor = DescriptorBuilder.buildDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicDescriptorKind.INSTANCE,
                    arrayOf<Descriptor>(),
                    DescriptorBuilderLambda(serializer, 9)
                )
                // The wrapper carries the base class alongside the plain descriptor.
                ContextualDescriptor(descriptor, serializer.baseClass)
            }
            else -> run {
                // Hash over the name, the type parameters and the names and kinds of the elements
                val descriptor = target as DescriptorImpl
                // Uses the 31-based scheme of List.hashCode. Names and kinds get separate passes,
                // each starting at 1, and a null contributes 0. With no elements both passes stay
                // 1, giving 31 * ((nameHash * 31 + paramsHash) * 31 + 1) + 1.
                var result = descriptor.name.hashCode() * 31 + Arrays.hashCode(descriptor.typeParams)
                var hashCode = 1
                ElementIterator(descriptor).forEach { hashCode = 31 * hashCode + ((it as Descriptor).name?.hashCode() ?: 0) }
                result = result * 31 + hashCode
                hashCode = 1
                ElementIterator(descriptor).forEach { hashCode = 31 * hashCode + ((it as Descriptor).kind?.hashCode() ?: 0) }
                31 * result + hashCode
            }
        }
    }
}
