/*
 * Holds one suspend function object whose kind, fixed at construction, selects one of fifteen
 * unrelated bodies, and each body casts the stored first and second values to the types it needs.
 * The bodies cover forwarding a tap to course actions, loading course, subscription or content
 * data, reading input-session events, blinking a text cursor, attaching input, scrolling a list,
 * draining an event queue, sending user mutations and timing out a review flow. Only kind 11 reads
 * the invocation argument, and kind 12 builds a kind 11 instance around its own second value. If
 * the kind and the stored values do not match, a ClassCastException is thrown when the object is
 * invoked, not when it is built.
 */
package app.coroutine5

import awaiting.awaitFuture
import callbacks.FrameCallback
import channels.QueueCursor
import collectors.EventCollector
import com.seldevel.ui.InAppReviewActivity
import content.ContentRepository
import app.course7.CourseRepository
import app.debugger.TapActionType
import events.EventProcessor
import events.PendingEvent
import functions.Transform
import futures.PendingFuture
import app.graphql.AddRecentlyPlayedMutation
import app.graphql.UpdateProgressMutation
import app.graphql.UpdateUserMutation
import inputs.ContentKind
import app.api.input.ProgressInputV2
import app.api.input.RecentlyPlayedInput
import inputs.SourceType
import app.api.input.UserInput
import interop.AbsentInput
import interop.PresentInput
import lists.ListScrollState
import logging.AppcuesLogger
import app.mode.AddRecentlyPlayedDataModel
import app.mode.UserProgressDataModel
import nodes.InputNode
import observers.attachInput
import parameters.ScopeParameters
import app.payments.SubscriptionRepository
import profile.UpdateUserDataModel
import registry.ScopeRegistry
import scroll.ScrollRequest
import storage.StoreHolder
import streams.EventStreamImpl
import app.subscription.data.SubscriptionDataModel
import support.MutationClient
import support.awaitFrame
import tasks.PendingResult
import tasks.Task
import tasks.TimeoutFailure
import tasks.cancelAndAwait
import tasks.pause
import tasks.runWithTimeout
import tasks.suspendForever
import textinput.CursorBlinkState
import textinput.InputConnectionHost
import textinput.InputSession
import textinput.InputTarget
import app.user.UserRepository

/**
 * Suspend body shared by several call sites; the kind selects which body runs.
 */
class DispatchSuspendLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Leaves first null, which only suits kinds that never read first, such as kind 11 built by
     * kind 12.
     */
    constructor(second: Any?, kind: Int) : this(kind, null, second)

    /**
     * Side-effect bodies return Unit, and the others return whatever their delegated call returns.
     * Kind 4 can end only by an exception, because its loop never exits.
     */
    override suspend fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val actions = (first as CourseViewModel).actions()
                val action = second as TapActionType
                // Goes by ordinal, so the order of the enum constants matters: ordinal 0 calls
                // onFirstAction and ordinal 3 calls onFourthAction. Any higher ordinal does
                // nothing and still returns Unit.
                when (action.ordinal) {
                    0 -> actions.onFirstAction()
                    1 -> actions.onSecondAction()
                    2 -> actions.onThirdAction()
                    3 -> actions.onFourthAction()
                }
                Unit
            }

            1 -> {
                val r = first as CourseRepository
                CourseRepository.loadCourse(r, second as String)
            }

            2 -> {
                val r = first as SubscriptionRepository
                SubscriptionRepository.saveSubscription(r, second as SubscriptionDataModel)
            }

            3 -> {
                // Suspends in awaitFrame first, so the session's events are read only after it
                // returns.
                awaitFrame(FrameCallback(29))
                val events = (first as InputSession).events()
                // A session with no event stream ends at once with Unit. A stream of any other
                // implementation type fails the cast below.
                if (events != null) {
                    // collects until cancelled
                    EventStreamImpl.collectEvents(
                        events as EventStreamImpl,
                        EventCollector(22, second as InputTarget),
                    )
                }
                Unit
            }

            4 -> {
                val state = second as CursorBlinkState
                // wait for the previous task to be cancelled before taking over
                val previous = first as Task?
                if (previous != null) {
                    // This must finish before alpha is set to 1; if the previous task runs this
                    // same body, its finally block would otherwise reset alpha to 0 after this
                    // task has made the cursor visible.
                    cancelAndAwait(previous)
                }
                // Cancellation is the only way out of this block, so the finally block always
                // hides the cursor when the task stops.
                try {
                    state.alpha.set(1.0f)

                    // without blinking, stay visible until cancelled
                    if (!state.blinkEnabled) {
                        // With blinking off, alpha stays at 1 until cancellation, and then the
                        // finally block sets it to 0.
                        suspendForever()
                    }

                    // pause on the visible frame before the first blink
                    pause(500L)

                    // blink until cancelled
                    while (true) {
                        // fully invisible for the blink-off interval
                        state.alpha.set(0.0f)
                        // Timeline from start: visible from 0 ms, hidden at 500 ms, visible again
                        // at 1000 ms, hidden at 1500 ms, so a full cycle takes 1000 ms.
                        pause(500L)

                        // fully opaque again for the blink-on interval
                        state.alpha.set(1.0f)
                        pause(500L)
                    }
                } finally {
                    // return to fully invisible
                    state.alpha.set(0.0f)
                }
            }

            5 -> {
                attachInput(first as InputConnectionHost, second as InputNode)
            }

            6 -> {
                val index = (first as ScrollRequest).targetIndex
                // A null target index skips scrolling; toInt narrows any other value before the
                // call.
                if (index != null) {
                    (second as ListScrollState).scrollToItem(index.toInt(), 0)
                }
                Unit
            }

            7 -> {
                // Calls handle on each queue entry in cursor order; an entry that is not a
                // PendingEvent throws a ClassCastException and stops the drain.
                val cursor = QueueCursor((second as EventProcessor).queue)
                while (cursor.hasNext()) {
                    (cursor.next() as PendingEvent).handle()
                }
                Unit
            }

            8 -> {
                val client: MutationClient = first as UserRepository
                val d = second as AddRecentlyPlayedDataModel
                val sourceType = SourceType.fromType(d.player.type)
                val contentKind = PresentInput(ContentKind.fromType(d.content.type))
                // Stays AbsentInput when the session duration is null; otherwise 90 seconds
                // becomes PresentInput(90).
                var sessionDuration: com.bumptech.glide.f_2 = AbsentInput
                val duration = d.sessionDurationInSeconds
                if (duration != null) {
                    sessionDuration = PresentInput(duration.toInt())
                }
                // Always wrapped as present, unlike the session duration, even if the value is
                // null.
                val playbackDuration = PresentInput(d.playbackDurationInSeconds)
                val sourceId = PresentInput(d.playbackSourceId)
                // The arguments are positional, so their order must match the constructor's
                // parameters; two swapped fields of the same type would still compile.
                val input = RecentlyPlayedInput(
                    playbackDuration,
                    d.contentId,
                    d.playedAt,
                    contentKind,
                    sourceId,
                    d.playbackProgressInSeconds,
                    sourceType,
                    sessionDuration,
                )
                // The mutation's result is discarded and this body returns Unit.
                client.mutate(AddRecentlyPlayedMutation(input))
                Unit
            }

            9 -> {
                val client: MutationClient = first as UserRepository
                val d = second as UpdateUserDataModel
                val firstName = PresentInput(d.firstName)
                val lastName = PresentInput(d.lastName)
                val email = PresentInput(d.email)
                val phone = PresentInput(d.phoneNumber)
                // All four fields are always sent as present, so null fields are sent as explicit
                // nulls rather than left absent.
                client.mutate(UpdateUserMutation(UserInput(firstName, lastName, email, phone)))
                Unit
            }

            10 -> {
                val client: MutationClient = first as UserRepository
                val d = second as UserProgressDataModel
                val sourceType = SourceType.fromType(d.player.type)
                val contentKind = PresentInput(ContentKind.fromType(d.content.type))
                // Same pattern as kind 8: absent when null, otherwise the duration is narrowed
                // with toInt and sent as present.
                var playbackDuration: com.bumptech.glide.f_2 = AbsentInput
                val duration = d.playbackDurationInSeconds
                if (duration != null) {
                    playbackDuration = PresentInput(duration.toInt())
                }
                val packId = PresentInput(d.packId)
                val input = ProgressInputV2(
                    d.sessionDurationSeconds,
                    d.finishedAt,
                    d.contentId,
                    contentKind,
                    packId,
                    sourceType,
                    playbackDuration,
                )
                client.mutate(UpdateProgressMutation(input))
                Unit
            }

            11 -> {
                val f = second as Transform
                // The transform's result must be a PendingFuture, and the awaited value becomes
                // this body's result.
                awaitFuture(f.apply(input) as PendingFuture)
            }

            // Returns whatever update returns; the wrapped kind 11 applies this instance's second
            // value as a transform to its argument and awaits the resulting future.
            12 -> {
                (first as StoreHolder).store.update(DispatchSuspendLambda(second, 11))
            }

            13 -> {
                val activity = first as InAppReviewActivity
                try {
                    val pending = second as PendingResult
                    // Waits up to 3000 ms. Only TimeoutFailure is caught, so other failures
                    // propagate, and a flow that finishes in time leaves the activity open here.
                    runWithTimeout(3000L) { pending.await() }
                } catch (timeout: TimeoutFailure) {
                    // the in-app review flow did not finish in time
                    val id = activity.intent.getStringExtra("EXTRA_SCOPE_ID")
                    if (id != null) {
                        // Compares each scope id's string form to the extra and uses the first
                        // match; if nothing matches, logging is skipped.
                        val scope = ScopeRegistry.scopes.firstOrNull { it.id.toString() == id }
                        if (scope != null) {
                            (scope.get(AppcuesLogger::class, ScopeParameters()) as AppcuesLogger)
                                .error("In-App Review not available for this application")
                        }
                    }
                    // Runs after any timeout, even when the extra is missing or no scope matched.
                    activity.finish()
                }
                Unit
            }

            else -> {
                // Handles kind 14 and every other unlisted value, including negative ones.
                val r = first as ContentRepository
                ContentRepository.loadContent(r, second as String)
            }
        }
    }
}
