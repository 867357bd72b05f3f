/*
 * Lets one class serve as several Rx functional interfaces by holding an untyped callback and a
 * selector number. Each interface method casts callback to the type its selector implies and
 * forwards the argument. A selector paired with the wrong callback type therefore fails with
 * ClassCastException only when the Rx source emits. Selectors with no branch of their own fall to
 * else, which expects a ListAdapter; selector 29 from the playback controller takes that path.
 */
package app.deeplink

import dailylambdas.CourseLambda
import app.garrafen.CallbackDispatcher
import lambdas.SwitchLambda
import app.util.optional.Optional
import pairs.PairBuilder

/** Adapts the package's callbacks to the Rx interfaces; [owner] selects which callback [callback] holds. */
class LambdaAdapter(
    val callback: Function<*>, val owner: Int
) : kw.e_2<Any?>, kw.m<Any, Any>, kw.n_2<Any>, kw.h_2<Any, Any, Any, Any, Any, Any> {

    /**
     * Consumer path, where the callback's return value is discarded; selectors 6, 8, 13, 19, 22
     * and 25 all reach Platform.
     */
    override fun accept(t: Any?) {
        when (owner) {
            0 -> {
                (callback as LoginStateHandler).invoke(t)
            }
            5 -> {
                (callback as SwitchLambda).invoke(t)
            }
            6 -> {
                (callback as Platform).invoke(t)
            }
            7 -> {
                (callback as CallbackDispatcher).invoke(t)
            }
            8 -> {
                (callback as Platform).invoke(t)
            }
            9 -> {
                (callback as ListAdapter).invoke(t)
            }
            13 -> {
                (callback as Platform).invoke(t)
            }
            14 -> {
                (callback as ListAdapter).invoke(t)
            }
            16 -> {
                (callback as ComposerHolder).invoke(t)
            }
            17 -> {
                (callback as ComposerHolder).invoke(t)
            }
            19 -> {
                (callback as Platform).invoke(t)
            }
            20 -> {
                (callback as DurationOptionsState).invoke(t)
            }
            22 -> {
                (callback as Platform).invoke(t)
            }
            23 -> {
                (callback as ListAdapter).invoke(t)
            }
            24 -> {
                (callback as PackDataStore).invoke(t)
            }
            25 -> {
                (callback as Platform).invoke(t)
            }
            26 -> {
                (callback as PackDataStore).invoke(t)
            }
            27 -> {
                (callback as PackDataStore).invoke(t)
            }
            28 -> {
                (callback as PackDataStore).invoke(t)
            }
            else -> {
                (callback as ListAdapter).invoke(t)
            }
        }
    }

    /**
     * Mapping path: each branch casts the callback's result to the type Rx expects next, so a
     * callback returning any other type throws here. For example, selector 11 in
     * observeNextZenmeTro must yield an Optional.
     */
    override fun apply(t: Any): Any {
        when (owner) {
            1 -> {
                return (callback as LoginStateHandler).invoke(t) as b40.a<*>
            }
            2 -> {
                return (callback as PairBuilder).invoke(t) as Pair<*, *>
            }
            3 -> {
                return (callback as CourseLambda).invoke(t) as fw.y_2<*>
            }
            4 -> {
                return (callback as CourseLambda).invoke(t) as fw.y_2<*>
            }
            11 -> {
                return (callback as ListAdapter).invoke(t) as Optional<*>
            }
            12 -> {
                return (callback as ListAdapter).invoke(t) as Pair<*, *>
            }
            15 -> {
                return (callback as ListAdapter).invoke(t) as Optional<*>
            }
            else -> {
                return (callback as ListAdapter).invoke(t) as Optional<*>
            }
        }
    }

    /**
     * The predicate path ignores owner and always expects a CallbackDispatcher that returns a
     * Boolean.
     */
    override fun test(t: Any): Boolean {
        return (callback as CallbackDispatcher).invoke(t) as Boolean
    }

    /**
     * The five-argument combiner also ignores owner; it requires a BoxAlignment whose combine
     * result is a Pair.
     */
    override fun e(
        t: Any,
        u: Any,
        v: Any,
        w: Any,
        x: Any
    ): Any {
        return (callback as BoxAlignment).combine(t, u, v, w, x) as Pair<*, *>
    }
}
