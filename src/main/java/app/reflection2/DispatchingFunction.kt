/*
 * Adapts one target object to three callback interfaces, with the integer kind choosing which
 * function type target is cast to. accept forwards a value and returns nothing. apply forwards a
 * value and casts the result to the type that kind expects. continueWith runs target as a Callable
 * or a Runnable. A kind must match both the target's class and the method being called, or the
 * cast throws ClassCastException.
 */
package app.reflection2

import app.actions.ActionLambda
import app.cursor.Cursor2
import app.experiment3.ExperimentSelectors
import app.home.state.ContentScale
import app.dorlenix.LambdaDispatcher
import app.pack.MultiLambda
import app.search3.EventDispatcher
import app.search3.SearchStateMapper2
import app.search3.SearchViewItem
import app.search3.SearchViewModelLambda
import app.search3.TrackLoadHandler
import app.support4.ListAdapter
import app.tasks.Continuation
import app.ui5.Transformer
import app.util.optional.Optional2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import fitness.settings.SettingsItemBase
import java.util.concurrent.Callable
import app.device.CompletableSource
import app.device.SingleSource
import rx.functions.Consumer2
import rx.functions.Consumer3

// Routes each call to the wrapped function selected by [kind].
class DispatchingFunction(val kind: Int, val target: Any) : Consumer3, Consumer2,
    Continuation {

    /**
     * Any kind not listed falls through to ContentScale; for example, kind 0 arriving here casts
     * target to ContentScale.
     */
    override fun accept(o: Any?) {
        when (kind) {
            6 -> (target as TrackLoadHandler).invoke(o)
            8 -> (target as EventDispatcher).invoke(o)
            9 -> (target as ExperimentSelectors).invoke(o)
            11 -> (target as EventDispatcher).invoke(o)
            12 -> (target as Transformer).invoke(o)
            13 -> (target as EventDispatcher).invoke(o)
            14 -> (target as ExperimentSelectors).invoke(o)
            15 -> (target as MultiLambda).invoke(o)
            16 -> (target as SearchViewModelLambda).invoke(o)
            17 -> (target as Transformer).invoke(o)
            24 -> (target as SearchViewModelLambda).invoke(o)
            25 -> (target as ExperimentSelectors).invoke(o)
            else -> (target as ContentScale).invoke(o)
        }
    }

    /**
     * The result cast is checked at runtime, so a result of the wrong type throws
     * ClassCastException here and is never passed on. A kind not listed, such as 6, ends at
     * ExperimentSelectors with a SettingsItemBase result.
     */
    override fun apply(o: Any): Any = when (kind) {
        0 -> (target as ExperimentSelectors).invoke(o) as Boolean
        1 -> (target as LambdaDispatcher).invoke(o) as CompletableSource
        2 -> (target as ExperimentSelectors).invoke(o) as String
        3 -> (target as MultiLambda).invoke(o) as SingleSource<*>
        4 -> (target as ExperimentSelectors).invoke(o) as ListAdapter
        5 -> (target as ContentScale).invoke(o) as Cursor2
        7 -> (target as TrackLoadHandler).invoke(o) as Optional2<*>
        10 -> (target as EventDispatcher).invoke(o) as Optional2<*>
        18 -> (target as ActionLambda).invoke(o) as SearchViewItem
        19 -> (target as SearchStateMapper2).invoke(o) as Triple<*, *, *>
        20 -> (target as SearchStateMapper2).invoke(o) as Triple<*, *, *>
        21 -> (target as SearchViewModelLambda).invoke(o) as Cursor2
        22 -> (target as SearchViewModelLambda).invoke(o) as Cursor2
        23 -> (target as SearchViewModelLambda).invoke(o) as Cursor2
        else -> (target as ExperimentSelectors).invoke(o) as SettingsItemBase
    }

    /**
     * Only kind 26 treats target as a Callable and returns the Task it produces. Every other kind
     * runs target as a Runnable and returns an already completed Task with a null result. The
     * incoming task is never read.
     */
    override fun continueWith(task: Task<*>): Any? = when (kind) {
        26 -> (target as Callable<*>).call() as Task<*>
        else -> {
            (target as Runnable).run(); Tasks.forResult<Void>(null)
        }
    }
}
