package app.ads

import t7.a1_2
import t7.c1_2
import t7.o0_2
import com.smile.parkour.games.fragments.home.AddonsAdapter
import com.smile.parkour.games.remote.model.GameDataList

/**
 * Behaviour is chosen by kind: payload is the captured value, value is the call argument. Kinds 9,
 * 11 and 12 go to buildDescriptor.
 */
class SerializerLambda(
    private val payload: Any?,
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                (payload as () -> Any?)()
                return Unit
            }
            1 -> {
                val list = value as GameDataList?
                if (list != null && !list.isEmpty()) (payload as AddonsAdapter).updateItemList(list)
                return Unit
            }
            // A collection that contains itself prints as "(this Collection)" instead of
            // recursing.
            2 -> return if (value === payload as o6.a_2) "(this Collection)" else value.toString()
            3 -> {
                android.support.v4.media.e_2.A(value)
                throw NullPointerException()
            }
            4 -> return (payload as String) + value as String
            5 -> return g7.j.w0(payload as CharSequence, value as d7.f_2)
            6 -> {
                (payload as h7.g_2).resumeWith(Unit)
                return Unit
            }
            // Copies the exception and keeps the copy only if its message still matches
            7 -> {
                val cause = value as Throwable
                // Any throwable from the copy function is caught here and never propagates.
                val result: Any? = try {
                    val copy = (payload as (Throwable) -> Throwable)(cause)
                    if (cause.message != copy.message && copy.message != cause.toString()) null else copy
                } catch (e: Throwable) {
                    m2.b.o(e)
                }
                return if (result !is n6.f_2) result as Throwable? else null
            }
            8 -> {
                (payload as p7.h).b()
                return Unit
            }
            9, 11, 12 -> {
                buildDescriptor(value as r7.a_2)
                return Unit
            }
            10 -> {
                val index = (value as Number).toInt()
                val descriptor = payload as r7.h
                // f and g must be index-aligned: for index 0 with f[0] = "id", the result starts
                // with "id: ".
                return descriptor.f[index] + ": " + descriptor.g[index].i()
            }
            else -> return payload as q7.b
        }
    }

    /**
     * Kind 9 adds type and value elements, kind 11 only sets builder.a, other kinds add first,
     * second and third.
     */
    fun buildDescriptor(builder: r7.a_2) {
        when (kind) {
            9 -> {
                r7.a_2.a(builder, "type", a1_2.b)
                val polymorphic = payload as q7.d
                r7.a_2.a(
                    builder,
                    "value",
                    h3.e_2.k(
                        "kotlinx.serialization.Polymorphic<" + (polymorphic.a as kotlin.jvm.internal.e_2).c() + ">",
                        r7.j.a,
                        arrayOf<r7.g_2>(),
                        r7.i_2.d
                    )
                )
                builder.a = polymorphic.b
            }
            11 -> builder.a = (payload as o0_2).b
            else -> {
                val triple = payload as c1_2
                r7.a_2.a(builder, "first", triple.a.c())
                r7.a_2.a(builder, "second", triple.b.c())
                r7.a_2.a(builder, "third", triple.c.c())
            }
        }
    }
}
