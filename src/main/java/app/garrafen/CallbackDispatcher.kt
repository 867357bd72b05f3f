/*
 * Wraps many unrelated callbacks in one function object, picking the body by the integer given at
 * construction. `invoke` casts the argument to the type its branch expects. It then either runs a
 * side effect and returns Unit, or returns a value taken from the argument. Side effects include
 * logging a Throwable with Timber, setting fields on a builder, and invoking a function. Returned
 * values include an Activity found by unwrapping a Context, a parent destination, or whether an
 * Optional is Present. Each cast is unchecked by the branch, so a wrong argument type throws
 * ClassCastException.
 */
package app.garrafen

import app.interop.t0_2
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.v0_2
import app.favorites.a7_2
import androidx.compose.runtime.CompositionLocalMap
import h3.a0_2
import h3.v_2
import h3.x_2
import lists.ListEntry
import app.util.optional.Optional
import optional.Present
import x2.h1_2
import y.g0_2
import z2.k0_2
import app.navigation9.j0_2

class CallbackDispatcher(private val type: Int) : (Any?) -> Any? {

    override fun invoke(argument: Any?): Any? {
        return when (type) {
            0 -> {
                val error = argument as Throwable
                // Branches 0, 18, 19, 21 and 28 share this body: each logs the Throwable as an
                // error and returns Unit.
                timber.log.Timber.e(error)
                Unit
            }

            1 -> {
                // Branches 1, 10, 11 and 12 only cast and return Unit, so their sole effect is to
                // throw when the argument has another type.
                argument as Long
                Unit
            }

            2 -> {
                val composer = argument as CompositionLocalMap
                // The context may be null; null is not a ContextWrapper, so the loop is skipped
                // and null is returned.
                var context = h1.h_2.C(composer, t0_2.b) as Context?
                var activity: Activity? = null
                // Unwrap the context until an activity is found
                while (context is ContextWrapper) {
                    // Activity is itself a ContextWrapper, so it must be tested before unwrapping,
                    // or the loop would step past it.
                    if (context is Activity) {
                        activity = context
                        break
                    }
                    context = context.baseContext
                }
                // Null when the wrapper chain ends without reaching an Activity.
                activity
            }

            3 -> {
                val scope = argument as k0_2
                // Shifting right by 32 keeps the high half of the packed Long, for example
                // 0x0000006400000032 gives 100 and then 100.0f.
                scope.b(e1.r_2.b, (scope.a().m() shr 32).toInt().toFloat())
                scope.b(e1.r_2.a_2, 0.0f)
                Unit
            }

            4 -> {
                x_2.j(argument as a0_2, 0)
                Unit
            }

            5 -> {
                // Branches 5, 6, 13 and 14 run the same call.
                x_2.n(argument as a0_2)
                Unit
            }

            6 -> {
                x_2.n(argument as a0_2)
                Unit
            }

            7 -> {
                val receiver = argument as a0_2
                receiver.c(v_2.y, Unit)
                Unit
            }

            8 -> {
                val config = argument as g0_2
                // 6000 equals the int of the last pair below; each float appears twice, for
                // example 90.0f with 300 and 1500, and only the first call's result gets b set.
                config.a = 6000
                config.a(90.0f, 300).b = g1.r_2.b
                config.a(90.0f, 1500)
                config.a(180.0f, 1800)
                config.a(180.0f, 3000)
                config.a(270.0f, 3300)
                config.a(270.0f, 4500)
                config.a(360.0f, 4800)
                config.a(360.0f, 6000)
                Unit
            }

            9 -> {
                val receiver = argument as a0_2
                receiver.c(v_2.m, true)
                Unit
            }

            10 -> {
                argument as h1_2
                Unit
            }

            11 -> {
                argument as k3.t0_2
                Unit
            }

            12 -> {
                argument as a0_2
                Unit
            }

            13 -> {
                x_2.n(argument as a0_2)
                Unit
            }

            14 -> {
                x_2.n(argument as a0_2)
                Unit
            }

            15 -> {
                val receiver = argument as a0_2
                receiver.c(v_2.e, Unit)
                Unit
            }

            16 -> {
                val list = argument as List<*>
                // The list needs at least three elements, typed Int, Int and Boolean in that
                // order, otherwise indexing or casting throws.
                val first = list[0] as Int
                val second = list[1] as Int
                val flag = list[2] as Boolean
                a7_2(first, second, flag)
            }

            17 -> {
                val entry = argument as ListEntry
                entry.key
            }

            18 -> {
                val error = argument as Throwable
                timber.log.Timber.e(error)
                Unit
            }

            19 -> {
                val error = argument as Throwable
                timber.log.Timber.e(error)
                Unit
            }

            20 -> {
                val dismiss = argument as Function0<*>
                // The function's own result is discarded and Unit is returned.
                dismiss.invoke()
                Unit
            }

            21 -> {
                val error = argument as Throwable
                timber.log.Timber.e(error)
                Unit
            }

            22 -> {
                val isHomeLoaded = argument as Boolean
                isHomeLoaded
            }

            23 -> {
                val extras = argument as c8.c_2
                val savedStateHandle = v0_2.c(extras)
                // A SavedStateHandle is derived from the extras and passed to the eb.c_2
                // constructor, whose instance is returned.
                eb.c_2(savedStateHandle)
            }

            24 -> {
                val entry = argument as za.a0_2
                entry.b.c
            }

            25 -> {
                val options = argument as j0_2
                options.c = true
                Unit
            }

            26 -> {
                val destination = argument as za.a0_2
                val parent = destination.c
                // Branches 26 and 27 are identical; the parent is returned only when it exists and
                // parent.g.b equals destination.b.c, otherwise null.
                if (parent != null && parent.g.b == destination.b.c) parent else null
            }

            27 -> {
                val destination = argument as za.a0_2
                val parent = destination.c
                if (parent != null && parent.g.b == destination.b.c) parent else null
            }

            28 -> {
                val error = argument as Throwable
                timber.log.Timber.e(error)
                Unit
            }

            else -> {
                // Reached for every type not listed above, negative or above 28 included; returns
                // true only when the pair's second is Present.
                val pair = argument as Pair<*, *>
                val value = pair.second as Optional<*>
                value is Present<*>
            }
        }
    }
}
