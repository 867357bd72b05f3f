/*
 * Packs several unrelated suspending bodies into one class, so that each instance acts as a
 * two-argument suspend function. invoke casts both arguments to the types the selected body
 * expects, so a kind paired with the wrong argument types fails with a ClassCastException. The
 * label, input and state fields hold what each kind captured, and every kind reads only the fields
 * it needs. The request kinds work on a RequestContext and its sender, while kinds 3 to 6 write
 * into a FlowCollector.
 */
package app.network.body

import app.events2.EncodingContext
import app.events2.PluginBuilder
import app.flow6.FlowChannels
import client.HttpClientCore
import app.content.target.ContentCategory
import app.filter2.SelectedFilterOptionViewItem
import hints.HintReceiver
import app.navigation3.PlaybackHistoryViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import paging.CacheSource
import paging.PageGeneration
import paging.PagingContent
import app.cache.koin.PagingDataSubscriber
import paging.cancelableProducerFlow
import progress.ProgressInfo
import receivers.UiReceiver
import request.RequestContext
import state.Resource

/*
 * Suspending blocks shared by the client plugins and flow operators; [kind] selects the body:
 * 0 sends a request and validates the response, 1 runs a request in its own job,
 * 2 hands a request to a send handler, 3 and 4 build content flows,
 * 5 and 6 emit transformed values.
 */
class RequestHeaderBlock private constructor(
    private val kind: Int,
    private val label: Any?,
    private val input: Any?,
    private val state: Any?,
) {
    /**
     * Keeps label and input as given. Kinds 3 and 4 read both, while kind 0 reads only input as
     * its validator list.
     */
    constructor(kind: Int, label: Any?, input: Any?) : this(kind, label, input, null)

    /**
     * The argument order is the reverse of the primary constructor. Label and state stay null,
     * which fits kinds 0, 1, 5 and 6, since these read only input.
     */
    constructor(input: Any?, kind: Int) : this(kind, null, input, null)

    /**
     * Fixes kind 5, so each invoke emits transform(value).
     */
    constructor(transform: suspend (Any?) -> Any?) : this(5, null, transform, null)

    /**
     * Fixes kind 2 and keeps the client in input and the handler in state; no other constructor
     * sets state.
     */
    constructor(
        handler: suspend (EncodingContext, RequestContext) -> Any?,
        client: HttpClientCore,
    ) : this(2, null, client, handler)

    /**
     * Any kind other than 0 to 5 falls through to emitPair, so kind 6 and kind 9 both treat e as a
     * two-element array.
     */
    suspend fun invoke(flowCollector: Any?, e: Any?): Any? {
        return when (kind) {
            0 -> resolveTrack(flowCollector as EncodingContext, e as RequestContext)
            1 -> runWithScope(flowCollector as RequestContext, e as suspend () -> Any?)
            2 -> forwardState(flowCollector as RequestSender, e as RequestContext)
            3 -> collectPlayback(flowCollector as FlowCollector<Any?>, e)
            4 -> streamCache(flowCollector as FlowCollector<Any?>, e as PageGeneration)
            5 -> emitAll(flowCollector as FlowCollector<Any?>, e)
            else -> emitPair(flowCollector as FlowCollector<Any?>, e as Array<*>)
        }
    }

    /**
     * Executes the request on the context's sender, then passes the validator list in input and
     * the response to ErrorHandling.validate before returning the call.
     */
    private suspend fun resolveTrack(encodingContext: EncodingContext, requestContext: RequestContext): Any? {
        val call = encodingContext.sender.execute(requestContext)
        ErrorHandling.validate(input as List<*>, call.response)
        return call
    }

    private suspend fun runWithScope(requestContext: RequestContext, block: suspend () -> Any?) {
        // Creates a child of the request's current execution job, so cancelling that parent also
        // cancels this job.
        val executionContext = Job(requestContext.executionContext)
        // The !! requires the client's coroutine context to hold a Job; without one, a
        // NullPointerException is thrown before the block runs.
        val clientJob = (input as PluginBuilder).client.coroutineContext[Job]!!
        // The request job follows the client's job; the link is dropped once the request job ends.
        val handle = clientJob.invokeOnCompletion { cause ->
            if (cause != null) executionContext.completeExceptionally(cause) else executionContext.complete()
        }
        // Removes the completion listener from the client job so that it no longer reaches this
        // finished request job.
        executionContext.invokeOnCompletion { handle.dispose() }
        try {
            // Code inside block sees the child job as the request's execution context.
            requestContext.executionContext = executionContext
            block()
        } catch (throwable: Throwable) {
            // Fails the job before rethrowing, so the complete() in finally then has no effect.
            executionContext.completeExceptionally(throwable)
            throw throwable
        } finally {
            // On success, the job finishes once any children it has are done.
            executionContext.complete()
        }
    }

    private suspend fun forwardState(sender: RequestSender, requestContext: RequestContext): Any? {
        val handler = state as suspend (EncodingContext, RequestContext) -> Any?
        val client = input as HttpClientCore
        // Wraps the given sender and the client's coroutine context in a new EncodingContext for
        // the stored handler.
        return handler(EncodingContext(sender, client.coroutineContext), requestContext)
    }

    private suspend fun collectPlayback(flowCollector: FlowCollector<Any?>, value: Any?) {
        val viewModel = label as PlaybackHistoryViewModel
        val pair = value as Pair<*, *>
        val details = pair.first as Resource
        val progress = pair.second as ProgressInfo
        // value must be a Pair of a Resource and a ProgressInfo; when getOrNull yields null, the
        // category list is empty.
        val filterOption = details.getOrNull() as SelectedFilterOptionViewItem?
        val items = filterOption?.items
        // Unknown category ids are skipped.
        val list: List<ContentCategory> = if (items != null) {
            items.mapNotNull { item -> ContentCategory.fromId(item.id) }
        } else {
            emptyList()
        }
        val mapping = FlowChannels.createFlow(viewModel.filterRepository.observe(list))
        val pagingContent = input as PagingContent
        // Emits a new content value whenever any of the three flows emits, once all have emitted;
        // filterOption, progress and pagingContent stay fixed for this invocation.
        flowCollector.emitAll(
            combine(mapping, viewModel.selectionFlow, viewModel.uiState) { categories, selection, uiState ->
                Triple(categories, selection, uiState)
            }.map { combined ->
                viewModel.buildContent(filterOption, progress, pagingContent, combined)
            }
        )
    }

    private suspend fun streamCache(flowCollector: FlowCollector<Any?>, generation: PageGeneration) {
        val cacheSource = label as CacheSource
        // Emits exactly one PagingContent per generation, built from the snapshot, its events and
        // the cache source's retry events.
        val snapshot = generation.snapshot
        val subscriber = input as PagingDataSubscriber?
        // Without a subscriber the snapshot's own events are used; otherwise they stop with the generation's job.
        val events: Flow<Any?> = if (subscriber == null) {
            snapshot.pageEvents
        } else {
            cancelableProducerFlow(generation.job) {
                subscriber.subscribe(snapshot, this)
            }
        }
        val content = PagingContent(
            events.onStart { },
            UiReceiver(cacheSource, cacheSource.retryEvents),
            HintReceiver(snapshot),
            { null },
        )
        flowCollector.emit(content)
    }

    private suspend fun emitAll(flowCollector: FlowCollector<Any?>, value: Any?) {
        // Emits a single transformed value per call.
        val transform = input as suspend (Any?) -> Any?
        flowCollector.emit(transform(value))
    }

    /**
     * Reads only the first two entries, so [a, b, c] emits transform(a, b), and a shorter array
     * throws before anything is emitted.
     */
    private suspend fun emitPair(flowCollector: FlowCollector<Any?>, objArr: Array<*>) {
        val transform = input as suspend (Any?, Any?) -> Any?
        flowCollector.emit(transform(objArr[0], objArr[1]))
    }
}
