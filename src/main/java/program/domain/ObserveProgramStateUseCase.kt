/*
 * Builds a stream of one program's state from the repository's data store, given the program id.
 * Either backing combines five sources keyed by that id into one value each time any of them
 * changes: the program, the joined primary and secondary items, and three lists. The combined
 * value is then switched into the flow ProgramsFlowTransformer builds, with repeated equal values
 * suppressed.
 */
package program.domain

import app.util.optional.UseCase
import app.program.ProgramRepository
import app.program.ProgramsFlowTransformer
import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.cache2.SwitchFlowCollector
import app.cache2.EntryFilterFlow
import app.cache2.FunctionAdapter
import app.cache2.ProgramMapper
import app.cache.query.IndexedFlow
import app.cache.query.ListCombiner
import app.cache.query.MapSuspendLambda
import app.cache.query.MergeListsLambda
import app.cache.query.PairCombiner
import app.cache.query.ProgramListMapper
import app.playback.session.ArgAdapter
import flow.Flow2
import flow.FlowBuilder
import flow.CollectorAdapter
import reactive.operators.MappedFlowable
import executors.FlowableConverter
import app.callbacks4.CallbackAdapter
import io.reactivex.rxjava3.core.Flowable

class ObserveProgramStateUseCase (
    private val programRepository: ProgramRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Any?, Any?> (threadExecutor = threadExecutor, postExecutionThread = postExecutionThread, smartCastAttempts = 3) {

    override fun createFlowable(programId: Any?): Flowable<Any> {
        // The parameter must be the program id as a String, or this cast throws
        // ClassCastException.
        val id = programId as String
        val dataStore = programRepository.programDataStore
        // The data store is backed either by coroutine flows (variant 0) or by Rx streams.
        val programFlow: Flowable<Any> = when (dataStore.variant) {
            0 -> {
                val queries = dataStore.queries
                val program = queries.programFlow(id)
                // The primary and secondary item flows are joined into one source, using a lambda
                // built on the queries.
                val items = EntryFilterFlow(queries.primaryItemsFlow(id), queries.secondaryItemsFlow(id), MapSuspendLambda(queries, null, 1), 5)
                val firstList = IndexedFlow(queries.firstListFlow(id), 4)
                val secondList = IndexedFlow(queries.secondListFlow(id), 5)
                val thirdList = IndexedFlow(queries.thirdListFlow(id), 6)
                val merge = MergeListsLambda(queries, null, 1)
                val flows = arrayOf<Flow2>(program, items, firstList, secondList, thirdList)
                // One collector merges the five flows with MergeListsLambda, and successive equal
                // merges are dropped.
                val combined = FlowBuilder.distinctUntilChanged(CollectorAdapter(flows, merge))
                // The coroutine flow is exposed as a Flowable, so both branches yield the same
                // type.
                FlowableConverter.toFlowable(SwitchFlowCollector(combined, dataStore, 0))
            }
            else -> {
                val queries = dataStore.queries
                val program = queries.programStream(id)
                val primaryItems = queries.primaryItemsStream(id)
                val secondaryItems = queries.secondaryItemsStream(id)
                // combineLatest emits only after both item streams have emitted once, and then on
                // every later emission of either.
                val items = Flowable.combineLatest(primaryItems, secondaryItems, CallbackAdapter(PairCombiner(queries, 0), 26))
                val firstList = MappedFlowable(queries.firstListStream(id), CallbackAdapter(ProgramListMapper(21), 22), 0)
                val secondList = MappedFlowable(queries.secondListStream(id), CallbackAdapter(ProgramListMapper(22), 23), 0)
                val thirdList = MappedFlowable(queries.thirdListStream(id), CallbackAdapter(ProgramListMapper(23), 24), 0)
                // Likewise, nothing is emitted until each of the five streams has produced a
                // value.
                val combined = Flowable.combineLatest(program, items, firstList, secondList, thirdList, CallbackAdapter(ListCombiner(queries, 0), 25)).distinctUntilChanged()
                // The combined value is mapped by ProgramMapper, which is given the data store.
                MappedFlowable(combined, FunctionAdapter(ProgramMapper(dataStore, 1), 1), 0)
            }
        }
        // switchMap drops the inner flow for the previous state when a new state arrives, and
        // repeats are then filtered out.
        return programFlow.switchMap(ArgAdapter(26, ProgramsFlowTransformer(programRepository, 2))).distinctUntilChanged().distinctUntilChanged()
    }
}
