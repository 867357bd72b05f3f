/*
 * Lets one wrapped function value stand in for the RxJava Function interface and three other
 * callback interfaces at once. Every one-argument method casts delegate to a one-argument function
 * and invokes it with the argument, so kind only sets the declared result type of the cast, not
 * which code runs. The two-argument apply ignores kind entirely.
 */
package app.playback4

import sleeptimer.SleepTimerState2

// Exposes a wrapped Kotlin function as consumer, function, predicate and bi-function; kind selects the wrapped function.
class DelegatingFunctionAdapter(
    @JvmField val delegate: ix.g_2<*>,
    @JvmField val kind: Int,
) : io.reactivex.rxjava3.functions.Function<Any, Any>, kw.n_2<Any, Any>, kw.e_2<Any>, kw.b_2<Any, Any, Any> {
    /**
     * Any value the delegate returns is dropped here, and every kind, listed or not, ends in the
     * same invoke call.
     */
    override fun accept(p1: Any) {
        when (kind) {
            2 -> (delegate as Function1<Any?, Unit>).invoke(p1)
            // Unlike the generic Function1 casts, this cast is checked at run time, so kind 5
            // throws ClassCastException unless delegate is a PlaybackEventHandler.
            5 -> (delegate as PlaybackEventHandler).invoke(p1)
            10 -> (delegate as Function1<Any?, Unit>).invoke(p1)
            11 -> (delegate as Function1<Any?, Unit>).invoke(p1)
            16 -> (delegate as Function1<Any?, Unit>).invoke(p1)
            17 -> (delegate as Function1<Any?, Unit>).invoke(p1)
            22 -> (delegate as Function1<Any?, Unit>).invoke(p1)
            24 -> (delegate as Function1<Any?, Unit>).invoke(p1)
            25 -> (delegate as Function1<Any?, Unit>).invoke(p1)
            26 -> (delegate as Function1<Any?, Unit>).invoke(p1)
            else -> (delegate as Function1<Any?, Unit>).invoke(p1)
        }
    }

    /**
     * For kinds 3, 6, 8 and 9 the delegate is typed as returning Unit, and that value is passed on
     * as the mapped result.
     */
    override fun apply(p1: Any): Any {
        return when (kind) {
            0 -> (delegate as Function1<Any?, SleepTimerState2>).invoke(p1)
            3 -> (delegate as Function1<Any?, Unit>).invoke(p1)
            4 -> (delegate as Function1<Any?, Any>).invoke(p1)
            6 -> (delegate as Function1<Any?, Unit>).invoke(p1)
            7 -> (delegate as Function1<Any?, fw.y_2<*>>).invoke(p1)
            8 -> (delegate as Function1<Any?, Unit>).invoke(p1)
            9 -> (delegate as Function1<Any?, Unit>).invoke(p1)
            12 -> (delegate as Function1<Any?, fw.e_2>).invoke(p1)
            13 -> (delegate as Function1<Any?, fw.e_2>).invoke(p1)
            14 -> (delegate as Function1<Any?, Any>).invoke(p1)
            15 -> (delegate as Function1<Any?, Any>).invoke(p1)
            18 -> (delegate as Function1<Any?, Any>).invoke(p1)
            21 -> (delegate as Function1<Any?, Any>).invoke(p1)
            23 -> (delegate as Function1<Any?, Any>).invoke(p1)
            27 -> (delegate as Function1<Any?, Any>).invoke(p1)
            else -> (delegate as Function1<Any?, Any>).invoke(p1)
        }
    }

    override fun test(p1: Any): Boolean {
        return when (kind) {
            1 -> (delegate as Function1<Any?, Boolean>).invoke(p1)
            else -> (delegate as Function1<Any?, Boolean>).invoke(p1)
        }
    }

    /**
     * Expects a two-argument function, and kind is not consulted.
     */
    override fun apply(p1: Any, p2: Any): Any {
        return (delegate as Function2<Any?, Any?, Any>).invoke(p1, p2)
    }
}
