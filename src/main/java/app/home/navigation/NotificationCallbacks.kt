/*
 * Adapts plain Kotlin function objects to the callback interfaces that the reactive chains expect,
 * so that one class can serve as combiner, filter, mapper or error consumer. Each callback casts
 * target to the matching function type and invokes it. The branches on kind all make the same
 * call, so kind does not change the result. A wrong target type shows up only as a
 * ClassCastException when the callback fires, not at construction. Two methods differ: a clears an
 * AtomicReference held by target, and q treats target as a PushRegistrar.
 */
package app.home.navigation

import app.util.optional.Empty
import java.util.concurrent.atomic.AtomicReference

@Suppress("UNCHECKED_CAST")
class NotificationCallbacks(
    val kind: Int,
    val target: Any?
) : kw.m<Any, Any?>,
    kw.n_2<Any>,
    kw.e_2<Any?>,
    kw.b_2<Any, Any, Any?>,
    ep.c_2,
    dt.a {

    override fun a(holder: dt.b_2) {
        // target must be a y0.l whose b holds an AtomicReference; the reference is reset to null
        // only when holder is empty, and otherwise ClassCastException is thrown before anything
        // changes.
        val reference = (target as y0.l).b as AtomicReference<Any?>
        if (holder.get() != null) {
            throw ClassCastException()
        }
        reference.set(null)
    }

    override fun accept(p0: Any?) {
        when (kind) {
            8 -> (target as Function1<Any?, Any?>).invoke(p0)
            13 -> (target as Function1<Any?, Any?>).invoke(p0)
            16 -> (target as Function1<Any?, Any?>).invoke(p0)
            else -> (target as Function1<Any?, Any?>).invoke(p0)
        }
    }

    override fun test(p0: Any): Boolean {
        return when (kind) {
            // The function's result is cast to Boolean, so a function that returns anything else
            // throws here.
            1 -> (target as Function1<Any, Any?>).invoke(p0) as Boolean
            5 -> (target as Function1<Any, Any?>).invoke(p0) as Boolean
            else -> (target as Function1<Any, Any?>).invoke(p0) as Boolean
        }
    }

    override fun apply(p0: Any, p1: Any): Any? {
        // This two-argument form serves as the combineLatest combiner and ignores kind.
        return (target as Function2<Any, Any, Any?>).invoke(p0, p1)
    }

    override fun apply(p0: Any): Any? {
        return when (kind) {
            0 -> (target as Function1<Any, Any?>).invoke(p0)
            2 -> (target as Function1<Any, Any?>).invoke(p0)
            3 -> (target as Function1<Any, Any?>).invoke(p0)
            4 -> (target as Function1<Any, Any?>).invoke(p0)
            6 -> (target as Function1<Any, Any?>).invoke(p0)
            7 -> (target as Function1<Any, Any?>).invoke(p0)
            11 -> (target as Function1<Any, Any?>).invoke(p0)
            12 -> (target as Function1<Any, Any?>).invoke(p0)
            15 -> (target as Function1<Any, Any?>).invoke(p0)
            18 -> (target as Function1<Any, Any?>).invoke(p0)
            19 -> (target as Function1<Any, Any?>).invoke(p0)
            20 -> (target as Function1<Any, Any?>).invoke(p0)
            21 -> (target as Function1<Any, Any?>).invoke(p0)
            22 -> (target as Function1<Any, Any?>).invoke(p0)
            23 -> (target as Function1<Any, Any?>).invoke(p0)
            24 -> (target as Function1<Any, Any?>).invoke(p0)
            25 -> (target as Function1<Any, Any?>).invoke(p0)
            26 -> (target as Function1<Any, Any?>).invoke(p0)
            27 -> (target as Function1<Any, Any?>).invoke(p0)
            else -> (target as Function1<Any, Any?>).invoke(p0)
        }
    }

    override fun q(error: Exception) {
        val registrar = target as PushRegistrar
        // Publishing Empty tells token observers that no token is available; the message and error
        // then go to l71.c_2.a.d.
        registrar.tokenSubject.onNext(Empty)
        l71.c_2.a.d("FCM registration failed", error)
    }
}
