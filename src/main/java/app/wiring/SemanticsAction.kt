/*
 * Holds one-argument functions chosen by kind, and each body uses the Boolean flag fixed at
 * construction. Kind 0 turns a Triple into an AuthorDomainMapper, and kind 3 copies a course with
 * a new subscription flag. The other kinds make calls on an a0_2 receiver and return Unit.
 */
package app.wiring

import android.net.Uri
import course2.CourseModel
import app.reflection.playlist.ReflectionData
import app.util.optional.Optional2
import app.util.tuple.Triple
import h3.a0_2
import h3.v_2
import h3.x_2

class SemanticsAction(val kind: Int, val flag: Boolean) : Function1<Any?, Any?> {
    override fun invoke(originalValue: Any?): Any? {
        return when (kind) {
            0 -> {
                // Expects the Triple order that ModuleLambda kind 0 produces. The third item may
                // be null, and isMomentPlaylist is always true here.
                val y = originalValue as Triple<*, *, *>
                AuthorDomainMapper(
                    isTabV4Enabled = flag,
                    isMomentPlaylist = true,
                    course = y.first as CourseModel,
                    reflections = y.second as ReflectionData,
                    audioUri = y.third as Uri?,
                )
            }
            1 -> {
                val receiver = originalValue as a0_2
                x_2.j(receiver, 4)
                x_2.k(receiver, flag)
                Unit
            }
            2 -> {
                x_2.k(originalValue as a0_2, flag)
                Unit
            }
            3 -> {
                val dailyOp = originalValue as Optional2<*>
                // get() is called without a presence check. The copy keeps the course's state, and
                // only isSubscribed takes the flag.
                val course = dailyOp.get() as CourseModel
                course.copy(
                    isSubscribed = flag,
                    state = course.state,
                )
            }
            4 -> {
                val receiver = originalValue as a0_2
                // With flag true this kind does nothing.
                if (!flag) {
                    receiver.c(v_2.j, Unit)
                }
                Unit
            }
            5 -> {
                val receiver = originalValue as a0_2
                // Kinds 1 and 5 make the same two calls with 4, kind 6 uses 3 and any other kind
                // uses 1, and each then passes flag to k.
                x_2.j(receiver, 4)
                x_2.k(receiver, flag)
                Unit
            }
            6 -> {
                val receiver = originalValue as a0_2
                x_2.j(receiver, 3)
                x_2.k(receiver, flag)
                Unit
            }
            else -> {
                val receiver = originalValue as a0_2
                x_2.j(receiver, 1)
                x_2.k(receiver, flag)
                Unit
            }
        }
    }
}
