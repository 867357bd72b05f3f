/*
 * Hosts twelve suspendable blocks in one Function3 class, one picked by caseId: cases 0 to 10,
 * plus a fallback for any other id. Some are HTTP pipeline interceptors: response replacement,
 * body saving, request sending with method filtering, body transformation and response-pipeline
 * execution. The others build flows and emit them into a collector. A stored instance is a
 * template that holds only captured values. Each invoke copies those values and the first two call
 * arguments into a new instance, then runs invokeSuspend on the continuation passed as the third
 * argument. What firstArg, secondArg and thirdArg mean depends on the variant, so invoke and
 * invokeSuspend must agree on each case's slot layout.
 */
package app.functions2

import android.util.Log
import app.action.ScopeCallback
import app.cache2.AuthorsKey
import app.cache2.CategoriesKey
import app.cache2.CourseCacheSource
import app.cache2.ProgressKey
import app.callbacks.CallbackFlows
import app.callbacks.StoreCallback
import app.courses.CombinedSourcesFlow
import app.courses.CourseCollectionSource
import app.courses.CourseCollector
import app.courses.CourseCombiner
import app.courses.CourseFilterFlow
import app.courses.CourseSearchSource
import app.courses.MatchingCourseFlow
import app.courses.list.CourseListItem
import app.courses.model.Course
import app.dataflow.InlineFlow
import app.dataflow.InlineFlowWithArg
import app.events2.EncodingContext
import app.events2.PluginBuilder
import app.events2.TransformContext
import app.filter2.FilterOptionStore
import app.flow.ArrayFactories
import flow.Flow2
import flow.FlowBuilder
import flow.FlowCollector
import app.flow.StateFlows
import app.flow.internal.FlowCombiner
import app.functions.BodyTransformer
import app.http.ClientCall
import app.http.client.HttpClientCore
import app.http.content.NullBody
import app.http.request.RequestContext
import app.http.response.HttpResponseBase
import app.http.response.HttpResponseContainer
import app.http.saving.CallSaver
import app.items.ContentItem
import app.items.ItemEvent
import app.network.body.BodySaving
import app.network.body.RequestHeaderBlock
import app.network.body.SuspendBlock
import app.pipeline.PipelineContext2
import app.playback.PlaybackCombiner
import app.playback.PlaybackSource
import app.progress.ProgressStore
import app.results.ResultState
import app.settings.SettingsStore
import app.sources.ItemSource
import io.ktor.utils.io.s_2
import kotlin.collections.CollectionsKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Because invoke fills a new instance each time, the fields of the template are never overwritten
 * by call arguments.
 */
class RequestInterceptorBlock private constructor(caseId: Int) : Function3<Any?, Any?, Any?, Any?> {

    // The case ID tells us which block variant runs.
    private val caseId : Int = caseId

    // Slots for captured values and the block's arguments, used differently by each variant
    var firstArg: Any? = null
    /**
     * Holds the second invoke argument in most variants, but the first argument in variants 2 and
     * 5 and the captured action in variant 0.
     */
    var secondArg: Any? = null
    /**
     * Holds the value captured at construction in variants 1 and 3 to 11, the state in variant 0,
     * and the second invoke argument in variant 2.
     */
    var thirdArg: Any? = null

    /**
     * Selects variant 2, which captures nothing; both of its working values come from invoke.
     */
    constructor() : this(2)

    /**
     * Variant 0 is the only one that captures two values.
     */
    constructor(action: ScopedAction, state: InputState) : this(0) {
        secondArg = action
        thirdArg = state
    }

    /**
     * Shared by every variant that captures one value, with caseId choosing which block runs.
     */
    constructor(captured: Any?, caseId: Int) : this(caseId) {
        thirdArg = captured
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val block: RequestInterceptorBlock
        when (caseId) {
            0 -> {
                // Copies both captured values and stores only p1 as the scope; p2 is not kept.
                block = RequestInterceptorBlock(secondArg as ScopedAction, thirdArg as InputState).apply {
                    firstArg = p1
                }
            }
            1 -> {
                block = RequestInterceptorBlock(thirdArg, 1).apply {
                    firstArg = p1
                    secondArg = p2
                }
            }
            2 -> {
                // Leaves firstArg null and puts p1 and p2 into secondArg and thirdArg.
                block = RequestInterceptorBlock().apply {
                    secondArg = p1
                    thirdArg = p2
                }
            }
            3 -> {
                block = RequestInterceptorBlock(thirdArg, 3).apply {
                    firstArg = p1
                    secondArg = p2
                }
            }
            4 -> {
                block = RequestInterceptorBlock(thirdArg, 4).apply {
                    firstArg = p1
                    secondArg = p2
                }
            }
            5 -> {
                // Keeps only p1, in secondArg; p2 is dropped because the block reads everything
                // else from the pipeline context.
                block = RequestInterceptorBlock(thirdArg, 5).apply {
                    secondArg = p1
                }
            }
            6 -> {
                block = RequestInterceptorBlock(thirdArg, 6).apply {
                    firstArg = p1
                    secondArg = p2
                }
            }
            7 -> {
                block = RequestInterceptorBlock(thirdArg, 7).apply {
                    firstArg = p1
                    secondArg = p2
                }
            }
            8 -> {
                block = RequestInterceptorBlock(thirdArg, 8).apply {
                    firstArg = p1
                    secondArg = p2
                }
            }
            9 -> {
                block = RequestInterceptorBlock(thirdArg, 9).apply {
                    firstArg = p1
                    secondArg = p2
                }
            }
            10 -> {
                block = RequestInterceptorBlock(thirdArg, 10).apply {
                    firstArg = p1
                    secondArg = p2
                }
            }
            else -> {
                // Any id above 10, or a negative one, is rebuilt as 11, so the else branch of
                // invokeSuspend runs for it.
                block = RequestInterceptorBlock(thirdArg, 11).apply {
                    firstArg = p1
                    secondArg = p2
                }
            }
        }
        // The block starts on the caller's continuation with no dispatcher hop. The result is
        // either the block's value or the suspension marker, and in the second case p3 later
        // receives the value.
        return (suspend { block.invokeSuspend() }).startCoroutineUninterceptedOrReturn(p3 as Continuation<Any?>)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun invokeSuspend(): Any? {
        // Each branch casts the slots according to the layout its invoke branch built, so a
        // mismatched slot would fail here with a ClassCastException.
        when (caseId) {
            0 -> {
                val scope = firstArg
                val action = secondArg as ScopedAction
                val state = thirdArg as InputState
                // Hands the state and the scope to the action inside a ScopeCallback.
                action.invoke(ScopeCallback(27, state, scope))
                return Unit
            }
            1 -> {
                val ctx = firstArg as PipelineContext2
                val headers = secondArg as HttpResponseBase
                // The captured suspend function may return null, which leaves the pipeline subject
                // unchanged.
                val factoryFn = thirdArg as suspend (HttpResponseBase) -> HttpResponseBase?
                val transformed = factoryFn(headers)
                if (transformed != null) {
                    ctx.proceedWith(transformed)
                }
                return Unit
            }
            2 -> {
                val ctx = secondArg as PipelineContext2
                val response = thirdArg as HttpResponseBase
                val call = response.call
                val attributes = call.attributes
                // With the skip marker set, the body is not saved and the pipeline goes on with
                // the original response.
                if (attributes.contains(BodySaving.SKIP_SAVE_BODY)) {
                    val logger = BodySaving.LOGGER
                    if (logger.isTraceEnabled()) {
                        logger.trace("Skipping body saving for ${call.request.url}")
                    }
                    return Unit
                }
                val savedResponse: HttpResponseBase
                try {
                    val logger = BodySaving.LOGGER
                    if (logger.isTraceEnabled()) {
                        logger.trace("Saving body for ${call.request.url}")
                    }
                    savedResponse = CallSaver.save(call).response
                } catch (t: Throwable) {
                    // The original response is completed with the throwable before it is rethrown,
                    // so the failure reaches the caller as well.
                    BodySaving.completeResponse(response, t)
                    throw t
                }
                // On success the original response is completed with no error, and the call is
                // marked as saved so that later stages can test RESPONSE_BODY_SAVED. The pipeline
                // then goes on with the saved copy.
                BodySaving.completeResponse(response, null)
                attributes.put(BodySaving.RESPONSE_BODY_SAVED, Unit)
                ctx.proceedWith(savedResponse)
                return Unit
            }
            3 -> {
                val t = firstArg as EncodingContext
                val requestContext = secondArg as RequestContext
                val call = t.sender.execute(requestContext)
                // Calls whose method is not in allowedMethods come back exactly as the sender
                // returned them; only allowed methods go through handleCall with the plugin's
                // client.
                if (!RequestHeaderBlock.allowedMethods.contains(call.request.method)) {
                    return call
                }
                val client = (thirdArg as PluginBuilder).client
                return RequestHeaderBlock.handleCall(t, requestContext, call, client)
            }
            4 -> {
                val fp = firstArg as FlowCollector
                val it = secondArg as Throwable
                // Error handler: a new session is generated and emitted as a fallback, so
                // collectors get a value rather than the exception, which is only logged.
                val fallbackSession = (thirdArg as SessionsSource).sessionGenerator.generateNewSession(null)
                val sessionData = SessionData(fallbackSession, null, null)
                Log.d("FirebaseSessions", "Init session datastore failed with exception message: ${it.message}. Emit fallback session ${fallbackSession.sessionId}")
                fp.emit(sessionData)
                return Unit
            }
            5 -> {
                val ctx = secondArg as PipelineContext2
                val container = ctx.subject as HttpResponseContainer
                val expectedType = container.expectedType
                val body = container.response
                // Only bodies of type s_2 are transformed; any other body is left for later
                // pipeline stages.
                if (body !is s_2) {
                    return Unit
                }
                val transformer = thirdArg as BodyTransformer
                val dispatchResult = transformer.transform(
                    TransformContext(), (ctx.context as ClientCall).response, body, expectedType
                )
                // A null result means the transformer did not handle the body, and the container
                // stays as it was.
                if (dispatchResult == null) {
                    return Unit
                }
                // NullBody always passes this check. Any other result must be an instance of the
                // expected class: for example, an expected String with an Int result throws.
                if (dispatchResult !is NullBody && !expectedType.type.isInstance(dispatchResult)) {
                    throw IllegalStateException("transformResponseBody returned $dispatchResult but expected value of type $expectedType")
                }
                ctx.proceedWith(HttpResponseContainer(expectedType, dispatchResult))
                return Unit
            }
            6 -> {
                val collector = firstArg as FlowCollector
                val enabled = secondArg as Boolean
                // When disabled, the block emits from InlineFlow(16, null) and never registers a
                // store callback.
                val flow = if (enabled) {
                    CallbackFlows.create(StoreCallback(12, thirdArg as FilterOptionStore))
                } else {
                    InlineFlow(16, null)
                }
                FlowBuilder.emitAll(collector, flow)
                return Unit
            }
            7 -> {
                val source = thirdArg as PlaybackSource
                val collector = firstArg as FlowCollector
                val item = secondArg as ContentItem
                val progress = StateFlows.asFlow((source.progressSource as ProgressStore).observe())
                val settings = StateFlows.asFlow((source.settingsSource as SettingsStore).observe())
                // transformLatest restarts the inner block each time progress or settings produce
                // a new combined value, and cancels the previous run.
                val flow = FlowBuilder.transformLatest(
                    CombinedSourcesFlow(progress, settings, PlaybackCombiner, 5),
                    SuspendBlock(3, source, item, null)
                )
                FlowBuilder.emitAll(collector, flow)
                return Unit
            }
            8 -> {
                val collector = firstArg as FlowCollector
                val list = secondArg as List<*>
                val flow: Flow2
                // An empty list emits ResultState.EMPTY without reading the store or the cache.
                if (list.isEmpty()) {
                    flow = InlineFlow(16, ResultState.EMPTY)
                } else {
                    val source = thirdArg as CourseSearchSource
                    // The query string comes from CollectionsKt.U applied to the list.
                    val query = CollectionsKt.U(list) as String
                    val cache = source.cache as CourseCacheSource
                    val entries = source.store.observeEntries()
                    val changes = FlowBuilder.distinctUntilChanged(InlineFlowWithArg(entries, source, 12))
                    val keyed = cache.observe(ProgressKey, changes)
                    // Consecutive equal matching results are filtered out before they reach the
                    // collector.
                    flow = FlowBuilder.distinctUntilChanged(
                        FlowBuilder.distinctUntilChanged(MatchingCourseFlow(keyed, query, 0))
                    )
                }
                FlowBuilder.emitAll(collector, flow)
                return Unit
            }
            9 -> {
                val collector = firstArg as FlowCollector
                val list = secondArg as List<*>
                val source = thirdArg as CourseCollectionSource
                // Items with no course are dropped by mapNotNull before CollectionsKt.O is
                // applied.
                val courses: List<*> = CollectionsKt.O(list.mapNotNull { (it as CourseListItem).course() })
                val cache = source.cache
                // The ids key the authors lookup, while the categories flow is filtered against
                // the course list itself.
                val ids = courses.map { (it as Course).id }
                val authorsFlow = InlineFlowWithArg(cache.keyFlow(AuthorsKey), ids, 19)
                val categoriesFlow = CourseFilterFlow(cache.keyFlow(CategoriesKey), courses, 1)
                val combiner = CourseCombiner(courses, null, 1)
                // Checks that the collector is still active before the combine starts.
                FlowBuilder.ensureActive(collector)
                // Combines the authors and categories flows, with CourseCombiner building results
                // and CourseCollector receiving them along with the original list.
                FlowCombiner.combine(
                    ArrayFactories.EMPTY,
                    CourseCollector(collector, list, 4),
                    SuspendBlock(combiner, null, 6),
                    arrayOf<Flow2>(authorsFlow, categoriesFlow)
                )
                return Unit
            }
            10 -> {
                val collector = firstArg as FlowCollector
                val item = secondArg as ContentItem
                // Emits a single event pairing the captured source with the item, then completes.
                collector.emit(ItemEvent(thirdArg as ItemSource, item))
                return Unit
            }
            else -> {
                val ctx = firstArg as PipelineContext2
                val subject = secondArg
                // The subject must be a ClientCall, and the error message names the value and its
                // class.
                if (subject !is ClientCall) {
                    throw IllegalStateException("Error: HttpClientCall expected, but found $subject(${subject!!::class}).")
                }
                val responsePipeline = (thirdArg as HttpClientCore).responsePipeline
                // Runs the call's response through the client's response pipeline and writes the
                // result back onto the call before the pipeline continues with it.
                val headers = responsePipeline.execute(Unit, subject.response) as HttpResponseBase
                subject.response = headers
                ctx.proceedWith(subject)
                return Unit
            }
        }
    }
}
