/*
 * Packs several unrelated zero-argument actions into one function type. The constructor stores
 * three untyped operands and a kind number, and invoke casts the operands to whatever that kind
 * expects. Kind 0 yields a Boolean from scroll values, and drawTopBar wraps it in derivedStateOf.
 * Kind 1 conditionally decrements an atomic counter, kind 2 forwards to a launcher, and kind 3
 * sends navigation events. Every other kind opens and prepares a database connection.
 */
package app.ui.sheet

import app.dispatch2.j0_2
import android.content.Context
import androidx.recyclerview.widget.u0_2
import bm.b2_2
import e.k_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.quavevia.continuation.t_2
import app.quavevia.continuation.z_2
import java.util.concurrent.atomic.AtomicInteger
import app.course.details.e_2
import app.course.details.j_2
import app.ui5.g_2
import app.savedsessions.n_2
import app.savedsessions.q_2
import app.savedsessions.s_2
import app.globalactions.a0_2
import app.globalactions.d1_2
import app.globalactions.v0_2
import x3.f_2

/**
 * Callers must pass operands in the exact order and types the chosen kind casts to, or invoke
 * throws ClassCastException.
 */
class DispatchingLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val listState = first as z_2
                val threshold = second as Int?
                val offsetState: State<Any?> = third as MutableState<Any?>
                val scrollInfo: t_2 = listState.e
                // Collapsed once the list has scrolled past the header item
                var collapsed: Boolean
                if (scrollInfo.b.f() != 0) {
                    val firstIndex = scrollInfo.b.f()
                    collapsed = true
                    // Past the first item the result is true, except when firstIndex is 1 and
                    // threshold is non-null. For example, with threshold 8 and a value.a of 56,
                    // offset 60 gives false and 70 gives true. A null threshold means index 1
                    // counts as collapsed.
                    if (firstIndex == 1 && threshold != null) {
                        val offset = scrollInfo.c.f()
                        val extra = threshold.toFloat()
                        if (!(offset > (offsetState.value as f_2).a + extra)) {
                            collapsed = false
                        }
                    }
                } else {
                    collapsed = false
                }
                return collapsed
            }
            1 -> {
                val group = first as r1.b_2
                val holder = second as j0_2
                val expectedRef = third as kotlin.jvm.internal.j0_2
                group.a()
                val counter: AtomicInteger = holder.d as r1.a
                val expected = expectedRef.a
                // Decrement only while the tag in bits 27..30 still matches
                var current: Int
                do {
                    current = counter.get()
                } while (!counter.compareAndSet(current, if ((current ushr 27 and 0xf) == expected) current - 1 else current))
                return Unit
            }
            2 -> {
                val launcher = first as z51.a
                val context = second as Context
                val request = third as k_2
                (launcher as zm0.f_2).a(context, request)
                return Unit
            }
            3 -> {
                val destination = first as n_2
                val controller = second as b2_2
                val fallback = third as s_2
                if (destination.b != null) {
                    val navigator = controller.f as e_2
                    val events = controller.d as qj0.c_2
                    // v0_2.a is sent before a0_2 only when p() returns false, so the order of the
                    // two events is fixed.
                    if (!(navigator as j_2).p()) {
                        events.a(v0_2.a)
                    }
                    events.a(a0_2(destination.b, false))
                } else {
                    ((controller.f as e_2) as j_2).u()
                    val details = fallback as q_2
                    (controller.d as qj0.c_2).a(d1_2(details.b, details.c, details.d, details.e))
                }
                return Unit
            }
            else -> {
                val database = first as g4.e_2
                val driverHolder = second as s30.a
                val fileName = third as String
                if (database.c) {
                    throw IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?")
                }
                val connection: gc.a = (driverHolder.b as gc.b_2).f(fileName)
                if (!database.b) {
                    // The flag is cleared in finally so a throwing a() leaves the database open to
                    // a later initialization attempt.
                    try {
                        database.c = true
                        g4.e_2.a(database, connection)
                    } finally {
                        database.c = false
                    }
                } else {
                    g4.e_2.f(connection)
                    // Write-ahead logging gets SQLite synchronous NORMAL; any other journal mode
                    // gets FULL, before e.s sees the connection.
                    if ((database.d as ub.d_2).g == ub.t_2.WRITE_AHEAD_LOGGING) {
                        g_2.y(connection, "PRAGMA synchronous = NORMAL")
                    } else {
                        g_2.y(connection, "PRAGMA synchronous = FULL")
                    }
                    (database.e as u0_2).s(connection)
                }
                return connection
            }
        }
    }
}
