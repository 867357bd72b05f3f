/*
 * Packs many small one-argument functions into one Function1 class, where the arity value given at
 * construction picks the branch that invoke runs. Some branches log a Throwable with Timber, some
 * only cast the argument and return Unit, and others compute a value. SleepExperienceCard builds
 * the instance with arity 1 as its default event handler. Arities above 28 reach the final list
 * check. An argument of the wrong type fails its cast with a ClassCastException.
 */
package app.paywall

import app.functions.d0_2
import app.interop.t0_2
import android.content.Context
import app.result.ResultItem
import app.result.SleepExperienceEvent
import app.functions2.c0_2
import app.functions2.z_2
import g10.j1_2
import g10.q1_2
import app.store.p1_2
import h3.a0_2
import h3.x_2
import app.serialization.u_2
import t2.e0_2
import z2.h0_2

class LambdaDispatcher(val `$arity`: Int) : Function1<Any?, Any?> {

    /**
     * The arity is fixed for each instance, so a given instance always takes the same branch.
     */
    override fun invoke(p0: Any?): Any? = when (`$arity`) {
        0 -> {
            timber.log.Timber.e(p0 as Throwable); Unit
        }

        1 -> {
            p0 as SleepExperienceEvent
            Unit
        }

        2 -> {
            (p0 as ResultItem).id
        }

        3 -> {
            p0 as a0_2
            Unit
        }

        4 -> {
            (p0 as Float) / 2f
        }

        5 -> {
            p0 as e0_2; true
        }

        6 -> {
            p0 as Int
            // Ignores the integer value and always returns NaN.
            Float.NaN
        }

        7 -> {
            true
        }

        8 -> {
            val locals = p0 as p1_2
            // Leanback is the Android TV feature flag
            if (!(h1.h_2.C(locals, t0_2.b) as Context).packageManager.hasSystemFeature("android.software.leanback")) {
                z_2.c
            } else {
                c0_2.b
            }
        }

        9 -> { p0 as e2.b_2; Unit }
        10 -> {
            p0 as e0_2; true
        }

        11 -> {
            p0 as Long; Unit
        }

        12 -> {
            val event = p0 as e0_2?
            !(event != null && event.a == 2)
        }
        13 -> { p0 as Float; Unit }
        14 -> { p0 as a0_2; Unit }
        15 -> {
            val scope = p0 as h0_2
            val drawContext = scope.n0()
            val previousSize = drawContext.z()
            drawContext.s().e()
            try {
                (drawContext.b as e00.b_2).F(-Float.MAX_VALUE, 0f, Float.MAX_VALUE, Float.MAX_VALUE, 1)
                scope.a()
            } finally {
                // Runs in finally, so the value read from z() before drawing is handed back
                // through d0_2.y even if scope.a() throws.
                d0_2.y(drawContext, previousSize)
            }
            Unit
        }

        // These four arities share one body and behave the same.
        16, 17, 18, 19 -> {
            x_2.g(p0 as a0_2, 1)
            Unit
        }

        20 -> {
            val format = p0 as g10.z_2
            format.d(j1_2.c)
            e40.j_2.v(format, ' ')
            format.e(q1_2.NONE)
            Unit
        }

        21 -> {
            val format = p0 as g10.z_2
            format.d(j1_2.b)
            e40.j_2.v(format, ' ')
            format.e(q1_2.NONE)
            // Unlike arity 20, this branch also appends ", " and then calls g10.d0_2.r on the
            // format.
            format.a(", ")
            g10.d0_2.r(format)
            Unit
        }

        22 -> {
            (p0 as pe0.e_2) is pe0.d_2
        }

        23 -> {
            timber.log.Timber.e(p0 as Throwable); Unit
        }

        24 -> {
            (p0 as pe0.e_2).a()!! as u_2
        }

        25 -> {
            timber.log.Timber.e(p0 as Throwable); Unit
        }

        26 -> {
            timber.log.Timber.e(p0 as Throwable); true
        }

        27 -> {
            ((p0 as pe0.e_2).b() as Boolean?) ?: false
        }

        28 -> {
            (p0 as Array<Any?>).asIterable().filterIsInstance<pe0.e_2>()
        }

        else -> {
            // True when every optional value is present and holds true
            (p0 as List<pe0.e_2>).all { it is pe0.d_2 && it.a() as Boolean }
        }
    }
}
