/*
 * Runs one of nineteen suspend bodies, picked by caseId, over the objects captured in scope,
 * firstArg and secondArg, with run's input supplying the receiver for cases 4, 5, 14, 17 and the
 * fallback. The bodies cover pager and snapshot collection, search insights events, accessibility
 * focus, layout listener registration, screen capture upload and its dialogs, checkout,
 * transactions and HTTP body reading. Case 18 builds a fresh case-17 instance and runs it on a
 * database connection, so those two chain. Cases 10, 14, 17, 18 and the fallback return their
 * call's result; every other case returns Unit.
 */
package app.tooltip

import input.source.InputSourceHolder

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.snapshotFlow
import ui.selection.ActionDispatcher
import app.adapter.CallbackAdapter
import app.analytics9.RouteHandler
import app.api.input.CreateTicketInput
import app.api.optional.OptionalInput
import app.cache.query.StatementBinder
import app.cache.koin.ContentStore
import app.capture.Capture
import app.cleanup.LayoutUnregister
import app.clients.InsightsClient
import app.collect.StateCollector
import app.content.ContentJob
import app.content.ContentPhase
import app.content.RenderTarget
import app.contentsearch.SearchRepository
import app.coroutine5.ActiveMode
import app.coroutine5.CaptureMode
import app.coroutine5.CourseDialog
import app.coroutine5.CourseViewModel
import app.coroutine5.IdleMode
import app.debugger.ScreenCaptureFailure
import app.debugger.ScreenCaptureSuccess
import app.executor.DirectExecutor
import app.flowops.FlowCallback
import app.flowops.TransformedFlow
import app.focus.FocusTarget
import app.graphql.CreateTicketMutation
import app.graphql.RenameContentMutation
import app.ui.helpers.UiUtils
import app.http.response.HttpResponseBase
import app.insights.EventType
import app.insights.InsightsEvents
import app.insights.SearchClickEvent
import app.keyboard.SearchFieldController
import app.keyboard.ViewTask
import app.layout.LayoutListener
import app.layout.LayoutTracker
import app.metrics.ContentTask
import app.network.HttpStatusFailure
import app.onboarding6.ContinueToNextPage
import app.onboarding6.Finished
import app.onboarding6.PageList
import app.outcome.FailureOutcome
import app.outcome.SuccessOutcome
import app.pager.ContentPager
import app.pager.ContentPagerImpl
import app.pager.PageSnapshot
import app.payments.SubscriptionRepository
import app.query.ContentRequest
import app.query.TransactionBlock
import app.render.RenderSnapshot
import app.retry.RetryAction
import app.screen.CaptureScreenState
import app.ui.action2.ViewModelAction
import app.search.SearchSnapshot
import app.search2.SearchEventDataModel
import app.search3.SearchViewItem
import app.source.LinkSource
import app.source.ScreenSource
import app.storage.ContentCallback
import app.storage.ContentDatabase
import app.storage.ContentDispatcher
import app.storage.TransactionType
import app.upload.UploadError
import app.upload.UploadStep
import app.user.UserRepository
import com.bumptech.glide.g_2
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.sync.withLock

/**
 * Runs one of several coroutine bodies chosen by [caseId]; [run]'s input is the
 * receiver that some of the bodies work on.
 */
class ContentCoroutine(private val caseId: Int, private var scope: Any? = null, private var firstArg: Any? = null, private var secondArg: Any? = null) {

    /**
     * Every cast is unchecked until use, so a caseId paired with arguments of the wrong types
     * fails with ClassCastException when run executes, not at construction; any caseId outside 0
     * to 18 falls to fetchUser.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun run(input: Any?): Any? = when (caseId) {
        0 -> { loadAndCollect(scope as ContentPagerImpl, firstArg as MutableState<*>, secondArg as SearchFieldController); Unit }
        1 -> { delayThenShowEmpty(firstArg as MutableState<String>, scope as SearchViewItem, secondArg as View); Unit }
        2 -> { sendSearchEvent(scope as SearchRepository, firstArg as String, secondArg as SearchEventDataModel); Unit }
        3 -> { checkAccessibility(scope as Context, firstArg as InputSourceHolder, secondArg as FocusTarget); Unit }
        // Here secondArg is passed before firstArg, matching collectRendering's parameter order,
        // and scope is not read.
        4 -> { collectRendering(input as ProduceStateScope<*>, secondArg as RenderTarget, firstArg as MutableState<*>); Unit }
        5 -> { requestPermission(input as ProducerScope<Any?>, firstArg as LayoutTracker, secondArg as Activity); Unit }
        6 -> { fetchSegment(scope as RouteHandler, firstArg as List<*>, secondArg as LinkedHashMap<*, *>); Unit }
        7 -> { captureResult(firstArg as CourseViewModel, secondArg as CaptureScreenState); Unit }
        8 -> { handleCapture(scope as CourseViewModel, firstArg as UiUtils, secondArg as Capture); Unit }
        9 -> { checkFlag(scope as CourseViewModel, firstArg as String, secondArg as UiUtils); Unit }
        10 -> createCheckout(scope as SubscriptionRepository, firstArg as String, secondArg as String)
        // Only secondArg is read; scope and firstArg are ignored in this case.
        11 -> { clearClient(secondArg as ContentTask); Unit }
        12 -> { loadPager(scope as ContentPager, firstArg as MutableState<*>, secondArg as Function1<*, *>); Unit }
        13 -> { pageStep(scope as ContentPagerImpl, firstArg as PageList, secondArg as (Any) -> Unit); Unit }
        14 -> deferredRequest(input as ContentDispatcher, firstArg as ContentRequest, secondArg as StatementBinder)
        15 -> { executeMutation(scope as ContentStore, firstArg as String, secondArg as String); Unit }
        16 -> { executeCreateTicket(scope as UserRepository, firstArg as String, secondArg as String); Unit }
        17 -> storeCallback(input as ContentDispatcher, firstArg as String, secondArg as ContentCallback)
        18 -> queryStore(scope as ContentDatabase, firstArg as String, secondArg as ContentCallback)
        else -> fetchUser(input as HttpResponseBase, secondArg as ActionDispatcher)
    }

    private suspend fun loadAndCollect(pager: ContentPagerImpl, state: MutableState<*>, controller: SearchFieldController) {
        // Each snapshot value read through CurrentPageReader is handed to StateCollector, which
        // holds the state and controller; collect suspends until the caller's coroutine is
        // cancelled.
        snapshotFlow(CurrentPageReader(pager, 0)).collect(StateCollector(1, state, controller))
    }

    private suspend fun delayThenShowEmpty(text: MutableState<String>, vm: SearchViewItem, view: View) {
        // Blank or whitespace-only text returns at once, with no delay and no collection.
        if (text.value.isBlank()) return
        // If the coroutine is cancelled during this wait, delay throws CancellationException and
        // nothing is collected.
        delay(500L)
        val flow = TransformedFlow(snapshotFlow(SearchSnapshot(11, vm)), 12)
        // collectLatest cancels the ViewTask still running for an older emission whenever a newer
        // one arrives.
        flow.collectLatest(ViewTask(view, null, 24))
    }

    private suspend fun sendSearchEvent(repo: SearchRepository, query: String, data: SearchEventDataModel) {
        // The client is built only when repo has none and is then stored on repo, so later calls
        // reuse it with its original query.
        val client = repo.client ?: InsightsClient(repo.appId, query, repo.cache).also { repo.client = it }
        // The first available event type is used.
        val eventTypes = EventType.entries.iterator()
        // With no EventType entries this throws NoSuchElementException.
        if (!eventTypes.hasNext()) {
            throw NoSuchElementException("Collection contains no element matching the predicate.")
        }
        val eventType = eventTypes.next()
        // The index depends on data.query, not on the query argument; for example, a blank
        // data.query selects the replica index.
        val index = if (data.query.isBlank()) "content_empty_search_virtual_replica" else "content"
        val event = SearchClickEvent(
            eventType,
            index,
            listOf(data.objectId),
            listOf(data.position),
            data.queryId,
            data.userId,
            data.userId,
            System.currentTimeMillis()
        )
        // The event list always holds exactly one event, built with data.userId in two positions
        // and the current wall-clock time in milliseconds.
        InsightsClient.sendEvents(client, InsightsEvents(listOf(event)))
    }

    private suspend fun checkAccessibility(context: Context, holder: InputSourceHolder, target: FocusTarget) {
        val manager = context.getSystemService(AccessibilityManager::class.java)
        // A null manager makes the safe call false, so focus then depends only on the holder's
        // state type being 2.
        if ((manager?.isTouchExplorationEnabled == true) || holder.state.value.type == 2) {
            // Focus is requested only after this half-second wait; cancellation during it skips
            // the focus.
            delay(500.milliseconds)
            FocusTarget.focus(target)
        }
    }

    private suspend fun collectRendering(scope: ProduceStateScope<*>, target: RenderTarget, state: MutableState<*>) {
        snapshotFlow(RenderSnapshot(4, target)).collect(FlowCallback(scope, target, state, 16))
    }

    private suspend fun requestPermission(scope: ProducerScope<Any?>, tracker: LayoutTracker, activity: Activity) {
        val listener = LayoutListener(scope)
        // The listener is registered before awaitClose so the unregister action below always
        // covers a registered listener.
        tracker.backend.register(activity, DirectExecutor(0), listener)
        // Suspends until the producer's channel is closed or the consumer cancels, then runs
        // LayoutUnregister for this tracker and listener.
        scope.awaitClose(LayoutUnregister(12, tracker, listener))
    }

    private suspend fun fetchSegment(vm: RouteHandler, segments: List<*>, map: LinkedHashMap<*, *>) {
        // Index 0 is ignored; fewer than two segments throws IndexOutOfBoundsException, and a
        // non-String element throws ClassCastException.
        val segment: String = segments[1] as String
        vm.contentNavigator.openContent(segment, LinkSource, map)
    }

    private suspend fun captureResult(vm: CourseViewModel, screen: CaptureScreenState) {
        // The reload happens before the pending capture is read.
        vm.contentNavigator.reload(ScreenSource, false, false)
        val capture = vm.captureStore.loadPending()
        if (capture != null) {
            screen.capture.value = capture
        } else {
            vm.dismiss()
        }
    }

    private suspend fun handleCapture(vm: CourseViewModel, mode: UiUtils, capture: Capture) {
        val dialog = vm.dialog
        // mode must be a CaptureMode, otherwise the cast throws before any upload.
        when (val outcome = vm.captureUploader.upload((mode as CaptureMode).courseId, capture)) {
            is SuccessOutcome -> {
                dialog.value = CourseDialog(ScreenCaptureSuccess(capture.id, ViewModelAction(vm, 6)))
            }
            is FailureOutcome -> {
                val dismiss = ViewModelAction(vm, 7)
                val retry = RetryAction(2, vm, capture)
                val error = outcome.error as UploadError
                val failure = error.failure
                // A 400 while fetching the upload URL or saving the capture is reported separately.
                val isRejectedUpload = failure is HttpStatusFailure && failure.code == 400 &&
                    (error.step == UploadStep.GET_IMAGE_PRE_UPLOAD_URL || error.step == UploadStep.SAVE_SCREEN_CAPTURE)
                // The third flag is true only for a 400 at one of the two listed steps, e.g. 400
                // at SAVE_SCREEN_CAPTURE gives true, while 400 at another step or 500 at
                // GET_IMAGE_PRE_UPLOAD_URL gives false.
                dialog.value = CourseDialog(ScreenCaptureFailure(dismiss, retry, isRejectedUpload))
            }
        }
    }

    private suspend fun checkFlag(vm: CourseViewModel, key: String, mode: UiUtils) {
        val exists = vm.captureChecker().hasCapture(key)
        // When a capture already exists for the key, screen state is left unchanged.
        if (!exists) {
            // Both idle and active states move to ActiveMode with the new mode; any other state is
            // left as it is.
            when (vm.screenState.value) {
                is IdleMode -> vm.updateState(ActiveMode(mode))
                is ActiveMode -> vm.updateState(ActiveMode(mode))
            }
        }
    }

    private suspend fun createCheckout(repo: SubscriptionRepository, a: String, b: String): Any? {
        // The repository is passed explicitly as the first argument and the call's result becomes
        // run's result.
        return SubscriptionRepository.startCheckout(repo, a, b)
    }

    private suspend fun clearClient(task: ContentTask) {
        val job = task as ContentJob
        // The observer hears Settled before the lock is taken, so it runs outside the mutex.
        job.observer?.onPhase(job, ContentPhase.Settled, job.tag)
        job.mutex.withLock {
            job.result = job.source.value
            // The waiting continuation is resumed once and cleared under the lock, so a later call
            // finds null and cannot resume it a second time.
            job.continuation?.resume(job.source.value)
            job.continuation = null
        }
    }

    private suspend fun loadPager(pager: ContentPager, state: MutableState<*>, callback: Function1<*, *>) {
        // A mutable box seeded with the page at start, handed to the collector so it can be read
        // and updated across emissions.
        val lastPage = Ref.IntRef()
        lastPage.element = pager.currentPage
        // distinctUntilChanged drops consecutive equal snapshots, so the callback sees only
        // changes.
        snapshotFlow(PageSnapshot(pager, 5)).distinctUntilChanged()
            .collect(FlowCallback(state, lastPage, callback, 17))
    }

    private suspend fun pageStep(pager: ContentPagerImpl, list: PageList, callback: (Any) -> Unit) {
        val nextPage = pager.currentPage + 1
        // Example: on page 2 of 4, nextPage 3 is in range, so ContinueToNextPage(2) is reported
        // and then the pager scrolls to 3; on page 3, nextPage 4 is out of range and Finished(3,
        // false) is reported.
        if (nextPage < list.pages.size) {
            // The callback is told before the scroll starts.
            callback(ContinueToNextPage(pager.currentPage))
            ContentPager.scrollToPage(pager, nextPage)
        } else {
            callback(Finished(pager.currentPage, false))
        }
    }

    private suspend fun deferredRequest(dispatcher: ContentDispatcher, request: ContentRequest, binder: StatementBinder): Any? {
        // Runs the request and binder in a DEFERRED transaction and returns whatever the block
        // produced.
        return dispatcher.withTransaction(TransactionType.DEFERRED, TransactionBlock(request, binder, null, 0))
    }

    private suspend fun executeMutation(store: ContentStore, name: String, query: String) {
        // The second string is wrapped as an optional input to the rename mutation.
        store.execute(RenameContentMutation(name, OptionalInput(query)))
    }

    private suspend fun executeCreateTicket(repo: UserRepository, subject: String, message: String) {
        repo.execute(CreateTicketMutation(CreateTicketInput(subject, message)))
    }

    /**
     * Here the dispatcher comes from run's input, which case 18 supplies as a connection.
     */
    private suspend fun storeCallback(dispatcher: ContentDispatcher, key: String, callback: ContentCallback): Any? {
        return dispatcher.prepare(key, CallbackAdapter(callback))
    }

    private suspend fun queryStore(db: ContentDatabase, key: String, callback: ContentCallback): Any? {
        // The connection is passed as run's input to case 17, so it must be a ContentDispatcher;
        // key and callback travel as firstArg and secondArg.
        return db.useConnection(true) { connection -> ContentCoroutine(17, null, key, callback).run(connection) }
    }

    // A 204 response or an empty body yields null.
    private suspend fun fetchUser(response: HttpResponseBase, bodyType: ActionDispatcher): Any? {
        // A 204 skips all reading and returns null.
        if (response.status.value != 204) {
            val length = g_2.p(response)
            // Example: a null or non-zero value reads the body with bodyType, while exactly 0
            // falls through to null.
            if (length == null || length != 0L) {
                return response.call.readBody(bodyType)
            }
        }
        return null
    }
}
