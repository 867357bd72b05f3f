/*
 * Lets one stored Kotlin function act as an Rx Function, Predicate or Consumer. The integer mode
 * chooses which concrete function type the stored function is cast to before it is invoked, and
 * for apply and test also the type the result is cast to. Each of the three interface methods has
 * its own mode table, and modes not listed fall to that method's else branch. The mode must match
 * the function actually passed, or the call throws ClassCastException.
 */
package app.invite5

import app.playlist.PlaylistPairMapper
import app.navigation7.CaldeLixResultHandler
import app.navigation7.PipelineFunction
import app.navigation7.PlayerEventHandler
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

// Adapts a Kotlin function to an Rx Function, Predicate or Consumer, chosen by mode.
class FunctionAdapter(function: Function1<*, *>, mode: Int): Function<Any, Any>, Predicate<Any>, Consumer<Any> {
    /**
     * Read on every call, so the same mode means different things per method: mode 0 through
     * test() goes to the else branch and casts to PipelineFunction.
     */
    val mode: Int = mode
    val function: Function1<*, *> = function

    override fun accept(t: Any?) {
        when(mode) {
            // Any return value from invoke is discarded, so in Consumer role only side effects
            // matter.
            8, 10, 15 -> (function as app.navigation7.Handler).invoke(t)
            9 -> (function as faq.repository.DelegatingFunctionAdapter).invoke(t)
            17 -> (function as app.ui5.Transformer).invoke(t)
            18, 22, 26, 27, 28 -> (function as PipelineFunction).invoke(t)
            19, 20 -> (function as CaldeLixResultHandler).invoke(t)
            13, 14, 21, 24, 25 -> (function as PlayerEventHandler).invoke(t)
            else -> (function as PipelineFunction).invoke(t)
        }
    }

    /**
     * Mode 0 returns the Handler result as a Boolean; RedeemInviteUseCase maps its result with
     * Handler(23) in this mode.
     */
    override fun apply(p0: Any): Any {
        return when(mode) {
            0 -> (function as app.navigation7.Handler).invoke(p0) as Boolean
            1 -> (function as faq.repository.DelegatingFunctionAdapter).invoke(p0) as SingleSource<*>
            2 -> (function as app.mapping.Mapper).invoke(p0) as RedeemResult
            3 -> (function as PlaylistPairMapper).invoke(p0) as Pair<*, *>
            5 -> (function as app.playlist.Mapper).invoke(p0) as SingleSource<*>
            6 -> (function as app.compose.Mapper).invoke(p0) as SingleSource<*>
            7 -> (function as app.rx.Mapper).invoke(p0) as SingleSource<*>
            11 -> (function as PlayerEventHandler).invoke(p0) as app.analytics.Cursor2
            else -> (function as app.userdata.Mapper2).invoke(p0) as app.util.optional.Result
        }
    }

    /**
     * A non-Boolean result throws ClassCastException; SubscriptionStatusUseCase filters with
     * Handler(24) in mode 4.
     */
    override fun test(p0: Any): Boolean {
        return when(mode) {
            4, 12 -> (function as app.navigation7.Handler).invoke(p0) as Boolean
            else -> (function as PipelineFunction).invoke(p0) as Boolean
        }

    }

}
