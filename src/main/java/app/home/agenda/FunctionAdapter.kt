/*
 * Bridges plain function objects to the callback interfaces that the stream helpers expect. One
 * adapter type implements the consumer form and the one-, two- and four-argument transform forms.
 * For accept and one-argument apply, the integer kind picks which concrete function class to cast
 * to, and for apply it also picks the result type. The two- and four-argument forms ignore kind.
 * Each function must be paired with a matching kind, because a mismatch throws at the cast.
 */
package app.home.agenda

import app.agenda.DailyState
import app.contentlist.action.MultiLambda
import app.di7.ModuleInitializer
import app.di8.AppModules
import app.di8.ScopeDefinitionFactory
import app.mapper.Mapper
import app.download.settings.LambdaSwitch
import app.offline.PlaylistDownloadStateMapper
import app.playlist.PlaylistTransformer
import functional.Combiner
import functional.Consumer
import functional.QuadFunction
import functional.Transformer
import mapping.MappedValue
import pinneditems.PinnedItemsInvoker
import sleep.viewmodel.CacheOwner
import sorting.SortRenderer
import streams.MappedResult

/**
 * Adapts a wrapped function to the callback interfaces; [kind] selects which function type is wrapped.
 */
class FunctionAdapter(val function: Function<*>, val kind: Int) : Consumer, Transformer, Combiner, QuadFunction {

    /**
     * Kinds 1 and 3 route to ViewStateUpdater and kinds 2 and 4 to ModuleInitializer, so
     * AgendaViewModel uses two kinds per subscription. Any unlisted kind falls through to
     * LambdaSwitch.
     */
    override fun accept(p0: Any?) {
        when(kind) {
            1 -> {
                (function as ViewStateUpdater).invoke(p0)
            }
            2 -> {
                (function as ModuleInitializer).invoke(p0)
            }
            3 -> {
                (function as ViewStateUpdater).invoke(p0)
            }
            4 -> {
                (function as ModuleInitializer).invoke(p0)
            }
            27 -> {
                (function as MultiLambda)(p0)
            }
            28 -> {
                (function as AppModules)(p0)
            }
            else -> (function as LambdaSwitch)(p0)
        }
    }

    override fun apply(p0: Any): Any? {
        when(kind) {
            // AgendaViewModel passes kind 0 to map top agenda content into an AgendaViewState. An
            // unlisted kind falls back to a generic Mapper.
            0 -> return (function as ModuleInitializer).invoke(p0) as AgendaViewState?
            15, 16 -> return (function as PlaylistDownloadStateMapper).invoke(p0) as MappedResult?
            20, 22 -> return (function as LambdaSwitch).invoke(p0) as MappedValue?
            23 -> return (function as AppModules).invoke(p0) as SortRenderer?
            25 -> return (function as AppModules).invoke(p0) as List<*>?
            5, 6, 7 -> return (function as PinnedItemsInvoker).invoke(p0) as MappedResult?
            8, 9 -> return (function as PinnedItemsInvoker).invoke(p0) as List<*>?
            10, 11, 12, 13, 14, 17, 18 -> return (function as MultiLambda).invoke(p0) as MappedResult?
            21 -> return (function as PlaylistTransformer).invoke(p0) as MappedResult?
            else -> return (function as Mapper<Any, Any>).invoke(p0) as MappedResult?
        }
    }

    override fun apply(p0: Any, p1: Any, p2: Any, p3: Any): Any? {
        // Always casts to CacheOwner and expects a DailyState result, regardless of kind.
        return (function as CacheOwner).invoke(p0, p1, p2, p3) as DailyState?
    }

    override fun apply(p0: Any, p1: Any): Any? {
        // Always casts to ScopeDefinitionFactory and expects a Pair result, regardless of kind.
        return (function as ScopeDefinitionFactory)(p0, p1) as Pair<*, *>?
    }
}
