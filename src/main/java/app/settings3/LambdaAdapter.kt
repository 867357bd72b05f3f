/*
 * Calls one stored FunctionHolder through whichever callback method the caller uses: b, apply or
 * accept. The discriminator, fixed at construction, decides which concrete lambda class target is
 * cast to, and in apply also the type the result is cast to. A target and discriminator that do
 * not match fail only when called, with a ClassCastException from the cast.
 */
package app.settings3

import adapters.MappingLambdas
import cache.Cursor2
import app.dispatch3.CaseLambda
import combiners.ViewStateCombiner
import functions.FunctionHolder
import handlers.HandlerLambdas
import lambdas.UseCaseLambdas
import listeners.ListenerLambdas
import app.notifications.scheduler.ScheduledNotificationsMapper
import optionals.OptionalLambdas
import pairs.PairLambdas
import app.playbackhistory.PlaybackHistoryResponseHandler
import app.functions.FunctionReferenceAdapter
import state.StateLambdas
import state.StateResult
import switches.SwitchLambda
import app.util.optional.Optional2
import viewmodel.IndexLambdas
import viewmodel.ViewModelLambdas
import viewmodel.ViewState

// Wraps a Kotlin function as an Rx callback; the discriminator selects the target's type.
class LambdaAdapter(
    val target: FunctionHolder,
    val discriminator: Int,
) : kw.m<Any, Any?>, kw.e_2<Any?>, kw.g_2<Any, Any, Any, Any, Any?> {
    /**
     * The discriminator is ignored here: target must always be a ViewStateCombiner, and the result
     * must be a ViewState or the cast throws.
     */
    override fun b(o: Any, o2: Any, o3: Any, o4: Any): Any? {
        val target = this.target
        return (target as ViewStateCombiner).invoke(o, o2, o3, o4) as ViewState
    }

    override fun apply(o: Any): Any? {
        // For example, 0 casts target to UseCaseLambdas and expects a Boolean back. Any value with
        // no branch here, such as 2, 4 or 10, falls to else and needs a MappingLambdas target
        // returning a StateResult.
        return when (this.discriminator) {
            0 -> (this.target as UseCaseLambdas).invoke(o) as Boolean
            1 -> (this.target as SwitchLambda).invoke(o) as fw.e_2
            3 -> (this.target as ViewModelLambdas).invoke(o) as fw.e_2
            5 -> (this.target as ViewModelLambdas).invoke(o) as Cursor2
            6 -> (this.target as PairLambdas).invoke(o) as Pair<*, *>
            7 -> (this.target as ViewModelLambdas).invoke(o) as Cursor2
            8 -> (this.target as FunctionReferenceAdapter).invoke(o) as Int
            9 -> (this.target as IndexLambdas).invoke(o) as Int
            13 -> (this.target as OptionalLambdas).invoke(o) as Optional2
            16 -> (this.target as ScheduledNotificationsMapper).invoke(o) as fw.y_2<*>
            17 -> (this.target as SwitchLambda).invoke(o) as fw.y_2<*>
            18 -> (this.target as ScheduledNotificationsMapper).invoke(o) as fw.e_2
            21 -> (this.target as SwitchLambda).invoke(o) as fw.y_2<*>
            23 -> (this.target as PlaybackHistoryResponseHandler).invoke(o) as hh.d_2<*>
            // 23 and 24 share PlaybackHistoryResponseHandler as the target class but expect a
            // different result type, so the value chosen must match what that target returns.
            24 -> (this.target as PlaybackHistoryResponseHandler).invoke(o) as List<*>
            25 -> (this.target as StateLambdas).invoke(o) as Optional2
            else -> (this.target as MappingLambdas).invoke(o) as StateResult
        }
    }

    /**
     * Results of invoke are dropped here. Values with no branch, including those apply uses such
     * as 0 or 1, fall to else and need a HandlerLambdas target. 15, 19, 20, 22 and 28 all reach
     * the same FunctionReferenceAdapter call.
     */
    override fun accept(o: Any?) {
        when (this.discriminator) {
            2 -> (this.target as MappingLambdas).invoke(o)
            4 -> (this.target as ViewModelLambdas).invoke(o)
            11 -> (this.target as ViewModelLambdas).invoke(o)
            12 -> (this.target as CaseLambda).invoke(o)
            14 -> (this.target as ListenerLambdas).invoke(o)
            15 -> (this.target as FunctionReferenceAdapter).invoke(o)
            19 -> (this.target as FunctionReferenceAdapter).invoke(o)
            20 -> (this.target as FunctionReferenceAdapter).invoke(o)
            22 -> (this.target as FunctionReferenceAdapter).invoke(o)
            27 -> (this.target as StateLambdas).invoke(o)
            28 -> (this.target as FunctionReferenceAdapter).invoke(o)
            else -> (this.target as HandlerLambdas).invoke(o)
        }
    }
}
