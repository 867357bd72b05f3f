/*
 * Dispatches calls from several callback interfaces to one delegate, cast at call time to the type
 * that the method or case expects. accept and apply switch on wakerCase; every other method
 * ignores it and casts the delegate to one fixed type. A case paired with a delegate of another
 * type fails with ClassCastException only when it is called. Results are cast too, so a delegate
 * that returns an unexpected type fails the same way.
 */
package app.player.presentation

import app.actions.MultiLambda
import app.callbacks.CallbackLambda
import app.combined.CombinedResult
import app.combiners.CombinerLambda
import app.content.ContentResult
import app.dispatch.DispatchLambda
import app.functions3.ListAdapter
import app.handlers.HandlerLambda
import app.lambdas2.IndexedLambda
import app.lambdas2.SwitchLambda
import app.main.MainViewModel
import app.main.impl.MainViewModelImpl
import app.mappers.MapperLambda
import app.screenstate.ScreenState
import app.util.optional.Optional2
import org.quasania.android.activity.MainActivity
import org.quasania.presentation.playerModeManager.TrackPlaybackState

/**
 * Forwards a functional interface call to the wrapped [delegate], chosen by [wakerCase].
 */
class ForwardingAdapter(
    private val wakerCase: Int,
    private val delegate: Any?
) : kw.e_2<Any?>,
    kw.n_2<Any, Any?>,
    io.reactivex.rxjava3.functions.Function<Any>,
    kw.f_2<Any, Any, Any, Any?>,
    h.b_2<Any?>,
    k9.f_2,
    c4.j_2<Any?>,
    kw.b_2<Any, Any, Any?> {

    /**
     * Casts the delegate to MainActivity and value to Boolean, so a null value fails the cast. It
     * then pushes the result into MainViewModelImpl.activityResults through the activity's view
     * model holder.
     */
    override fun a(value: Any?) {
        val activity = delegate as MainActivity
        val result = value as Boolean
        val viewModel = (activity.viewModel as ix.m<*>).value as MainViewModel
        (viewModel as MainViewModelImpl).activityResults.onNext(result)
    }

    /**
     * Cases 0, 2 and 4 share ListAdapter, and 25, 26 and 28 share MapperLambda. Any case not
     * listed, such as 5, reaches the else branch. The delegate's return value is dropped.
     */
    override fun accept(value: Any?) {
        when (wakerCase) {
            0 -> (delegate as ListAdapter).invoke(value)
            1 -> (delegate as PlayerCommandHandler).invoke(value)
            2 -> (delegate as ListAdapter).invoke(value)
            3 -> (delegate as GetIntroPackUseCase).invoke(value)
            4 -> (delegate as ListAdapter).invoke(value)
            9 -> (delegate as SwitchLambda).invoke(value)
            13 -> (delegate as CallbackLambda).invoke(value)
            15 -> (delegate as HandlerLambda).invoke(value)
            25 -> (delegate as MapperLambda).invoke(value)
            26 -> (delegate as MapperLambda).invoke(value)
            27 -> (delegate as IndexedLambda).invoke(value)
            28 -> (delegate as MapperLambda).invoke(value)
            else -> (delegate as com.braze.jetpackcompose.contentcards.c_2).invoke(value)
        }
    }

    /**
     * Dispatches like accept, but casts each result to the type its case expects; unlisted cases
     * assume a MapperLambda returning fw.y_2.
     */
    override fun apply(value: Any): Any? {
        return when (wakerCase) {
            6 -> (delegate as SwitchLambda).invoke(value) as TrackPlaybackState
            7 -> (delegate as SwitchLambda).invoke(value) as Pair<*, *>
            10 -> (delegate as SwitchLambda).invoke(value) as ScreenState
            12 -> (delegate as HandlerLambda).invoke(value) as fw.y_2<*>
            14 -> (delegate as IndexedLambda).invoke(value) as fw.e_2
            17 -> (delegate as ListAdapter).invoke(value) as fw.e_2
            19 -> (delegate as HandlerLambda).invoke(value) as Optional2<*>
            20 -> (delegate as HandlerLambda).invoke(value) as fw.e_2
            22 -> (delegate as MapperLambda).invoke(value) as ContentResult
            23 -> (delegate as MapperLambda).invoke(value) as ContentResult
            else -> (delegate as MapperLambda).invoke(value) as fw.y_2<*>
        }
    }

    /**
     * Scales timeUs by seekMap.e over one million, then passes the result to o8.h0_2.j with bounds
     * 0 and j - 1. For example, timeUs 2,500,000 with e 10 gives 25 before bounding.
     */
    override fun c(timeUs: Long): Long {
        val seekMap = delegate as k9.t_2
        return o8.h0_2.j(timeUs * seekMap.e / 1000000L, 0L, seekMap.j - 1L)
    }

    override fun h(first: Any, second: Any, third: Any): Any? {
        return (delegate as MultiLambda).invoke(first, second, third) as ViewLoadedEvent
    }

    /**
     * Registers a DispatchLambda holding the completer and the deferred on the delegate via C0,
     * then returns a fixed label string.
     */
    override fun j(completer: c4.i_2<Any?>): Any? {
        val deferred: r00.o1_2 = delegate as r00.h0_2
        deferred.C0(DispatchLambda(24, completer, deferred))
        return "Deferred.asListenableFuture"
    }

    override fun test(value: Any): Boolean {
        return (delegate as SwitchLambda).invoke(value) as Boolean
    }

    override fun apply(first: Any, second: Any): Any? {
        return (delegate as CombinerLambda).invoke(first, second) as CombinedResult
    }
}
