/*
 * Adapts one target object to several callback interfaces at once, including RxJava's Function.
 * The kind chosen at construction decides which target type the one-argument accept and apply cast
 * to and call. The multi-argument methods and test ignore kind and always cast to one fixed type.
 * A kind that does not match the real target type fails with ClassCastException at call time.
 */
package app.cache.query

import app.agenda.item.AgendaItemRepositoryFunction
import app.background.ModeDispatcher
import app.di.modules.DispatchLambda
import app.home.carousel.HomeSectionLambda
import app.actions.MultiLambda
import app.navigation2.NavigationCallback
import app.operators.OperatorDispatcher
import app.quote2.QuoteListMapper
import app.search.DispatchLambda as SearchDispatchLambda
import app.sync3.SyncEvent
import app.sync3.SyncItem
import app.sync3.SyncQueue
import app.util2.Observer
import xq.EventSink

class FunctionAdapter(
    private val kind: Int,
    private val target: Any
) : kw.h_2, kw.b_2, kw.e_2, io.reactivex.rxjava3.functions.Function, kw.f_2, Observer, kw.g_2, kw.n_2 {
    /**
     * Kinds 2 and 5 go to OperatorDispatcher, 6 to Supplier and 7 to a SyncQueue; every other kind
     * is handed to an EventSink as a SyncEvent.
     */
    override fun accept(value: Any?) {
        when (kind) {
            2, 5 -> (target as OperatorDispatcher).invoke(value)
            6 -> (target as Supplier).invoke(value)
            7 -> {
                val queue = target as SyncQueue
                val event = value as SyncEvent
                // The item is built from the event's start and its payload serialized with its
                // length, and it is added to the queue whether or not it is emitted.
                val item = SyncItem(event.start, ModeDispatcher.serializeBundles(event.payload, event.length))
                queue.items.add(item)
                // Example: with threshold 100, an event ending at 90 is only stored, while one
                // ending at 100 or later is stored and emitted.
                val threshold = queue.threshold
                // -9223372036854775807 means no threshold is set
                if (threshold == -9223372036854775807L || event.end >= threshold) queue.emit(item)
            }
            else -> (target as EventSink).consume(value as SyncEvent)
        }
    }

    /**
     * Kinds 23, 24 and any other unlisted value fall to QuoteListMapper, just like 28.
     */
    override fun apply(value: Any): Any? = when (kind) {
        // The Supplier runs only for its effect; its result is dropped and an empty Flowable is
        // returned instead.
        3 -> {
            (target as Supplier).invoke(value)
            io.reactivex.rxjava3.core.Flowable.empty()
        }
        9 -> (target as Supplier).invoke(value)
        10 -> (target as Supplier).invoke(value)
        11 -> (target as Supplier).invoke(value)
        12 -> (target as AgendaItemRepositoryFunction).invoke(value)
        13 -> (target as AgendaItemRepositoryFunction).invoke(value)
        14 -> (target as AgendaItemRepositoryFunction).invoke(value)
        15 -> (target as AgendaItemRepositoryFunction).invoke(value)
        16 -> (target as AgendaItemRepositoryFunction).invoke(value)
        17 -> (target as EntryMapper).invoke(value)
        18 -> (target as OperatorDispatcher).invoke(value)
        19 -> (target as DispatchLambda).invoke(value)
        20 -> (target as DispatchLambda).invoke(value)
        21 -> (target as NavigationCallback).invoke(value)
        22 -> (target as NavigationCallback).invoke(value)
        25 -> (target as EntryMapper).invoke(value)
        26 -> (target as OperatorDispatcher).invoke(value)
        27 -> (target as SearchDispatchLambda).invoke(value)
        28 -> (target as QuoteListMapper).invoke(value)
        else -> (target as QuoteListMapper).invoke(value)
    }

    override fun b(first: Any, second: Any, third: Any, fourth: Any): Any =
        (target as HomeSectionLambda).invoke(first, second, third, fourth)

    override fun e(first: Any, second: Any, third: Any, fourth: Any, fifth: Any): Any =
        (target as ProgramListMapper).combine(first, second, third, fourth, fifth)

    override fun h(first: Any, second: Any, third: Any): Any =
        (target as MultiLambda).invoke(first, second, third)

    /**
     * The target's result is cast to Boolean, so a non-Boolean answer throws ClassCastException.
     */
    override fun test(value: Any): Boolean = (target as DispatchLambda).invoke(value) as Boolean

    override fun apply(first: Any, second: Any): Any = (target as ListCombiner).invoke(first, second)
}
