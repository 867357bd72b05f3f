/*
 * Runs one of many unrelated suspend bodies behind a single two-argument suspend function type,
 * with the body picked by caseId. The bodies cover sessions setup, snackbar and tooltip timing,
 * gesture and animation work, channel writes, settings and widget updates, and database storage.
 * invoke copies the dispatcher through create, so each call gets its own label and receiver, and
 * then calls invokeSuspend, which routes to the runner for caseId. Each runner is a resumable
 * state machine: it stores its next step in label before a suspending call and returns
 * COROUTINE_SUSPENDED when that call suspends. On resume the same runner is entered again, with
 * the awaited call's result, in the branch for that label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.favorites

import accessibility.AccessibilityInfo
import accessibility.AndroidAccessibilityInfo
import accessibility.TimeoutCompat
import activityevents.ActivityEventsCollector
import android.app.Activity
import android.os.Build
import android.util.Log
import androidx.glance.appwidget.protobuf.a1_2
import anim.DismissAnimator
import api.ApiItem
import api.ContentFilesPayload
import bodies.OutgoingBody
import bodies.WriteChannelBody
import catalog.IntroPostPayload
import channels.EventChannel
import channels.EventSender
import channels.OverflowPolicy
import collectors.EventCollector
import com.google.firebase.messaging.p_2
import concurrency.CoroutineHelpers
import concurrency.TaskScope
import constraints.ConstraintState
import constraints.ConstraintTags
import dbtasks.IntroPostTransaction
import dispatch.MainDispatcher
import domain.AuthorDetails
import entities.AuthorWithDetails
import entities.ContentBasicInfo
import entities.ContentEntity
import entities.IntroPostEntity
import entities.IntroPostOrderEntity
import events.SettingChange
import gesturehandlers.GestureHandlerBlock
import gestures.InputPriority
import hover.HoverState
import hover.MutableHoverState
import intents.SettingIntent
import interaction.GestureCallbacks
import io.ktor.utils.io.k_2
import io.ktor.utils.io.q0_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import launchers.ScopedBlock
import logging.WorkLogger
import logs.AppLogger
import model.ToggleSetting
import mvi.IntentProcessor
import mvi.StateCollector
import mvi.StateHolder
import org.json.JSONException
import org.json.JSONObject
import persistence.CourseDao
import persistence.UpsertBlock
import player.PlayerController
import player.PlayerSnapshot
import playback.PlayerModeRepository
import pointer.PointerInputNode
import pointer.PointerScope
import producers.ActivityEventsProducer
import progress.ProgressUpdate
import queries.SqlBlock
import rating.RatingPromptManager
import repositories.AudioRepository
import repositories.AuthorsRepository
import repositories.ContentCacheRepository
import repositories.ContentFilesRepository
import repositories.ContentInfoRepository
import app.cache2.FaqRepository
import repositories.IntroPostRepository
import repositories.PriceVariantRepository
import review.ReviewTicket
import sessionapi.SubscriberEntry
import sessions.SessionDataUpdate
import sessions.SessionLifecycleStarter
import sessions.SessionManager
import sessions.SessionStartTask
import sessions.SessionStarter
import sessions.SessionState
import sessions.SessionUpdateSource
import settings.RemoteSettings
import settings.SessionConfigs
import streams.CallbackStream
import streams.StreamOperators
import streams.ValueSink
import streams.ValueStream
import streamutil.ChunkedQueries
import streamutil.StreamTransform
import subscribers.SubscriberRegistry
import taskutil.TaskAwait
import time.Clocks
import transactions.TransactionBlock
import viewmodels.SettingsViewModel
import widgets.ItemFormatter
import widgets.WidgetAction
import widgets.WidgetUpdater

// Several suspend lambda bodies share this class; caseId selects the body that runs.
class SuspendLambdaDispatcher(
    @JvmField val caseId: Int,
    @JvmField var receiver: Any?,
    @JvmField val argument: Any?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {

    /**
     * Resume point of the running body. 0 means a fresh start, and each runner sets it before
     * every suspending call so that the next invokeSuspend continues after that call. A value the
     * runner has no branch for throws IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Leaves receiver null; create sets it afterwards for the bodies that take the invoke value as
     * their receiver.
     */
    constructor(argument: Any?, completion: Continuation<Any?>?, caseId: Int) :
        this(caseId, null, argument, completion)

    /**
     * Builds a new dispatcher for every invoke, so label and receiver changes made by one run
     * never leak into another run of the same lambda object.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = when (caseId) {
            // these bodies take the invoke value as their receiver
            6, 9, 11, 12, 15, 18 ->
                SuspendLambdaDispatcher(argument, completion as Continuation<Any?>, caseId).also { it.receiver = value }
            // The file-replacement body starts with a null receiver because it uses receiver as
            // storage for the loaded list while it waits for the valid entries.
            24 -> SuspendLambdaDispatcher(argument, completion as Continuation<Any?>, 24)
            else -> SuspendLambdaDispatcher(caseId, receiver, argument, completion as Continuation<Any?>)
        }
        // The runners only read label, receiver and argument, so the copy is returned through the
        // plain Continuation type.
        return lambda as Continuation<Unit>
    }

    /**
     * Starts a run at label 0 with a successful Unit input. For caseId 6, invoke(scope,
     * continuation) makes a copy whose receiver is scope and runs the pointer body at once.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as SuspendLambdaDispatcher).invokeSuspend(Result.success(Unit))

    /**
     * Any caseId outside 0..28 falls through to the intro-post body. Each runner returns either
     * COROUTINE_SUSPENDED or the body's final value.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? = when (caseId) {
        0 -> runAccessibilityDelay(result)
        1 -> runSessionsLifecycle(result)
        2 -> runForegroundUpdate(result)
        3 -> runPreventUserInput(result)
        4 -> runActivityFlow(result)
        5 -> runReviewFlow(result)
        6 -> runCancelPending(result)
        7 -> runFade(result)
        8 -> runCloseChannel(result)
        9 -> runWriteChannel(result)
        10 -> runCollectFlow(result)
        11 -> runInvokeHandler(result)
        12 -> runUpdateCourseTimestamps(result)
        13 -> runConstraintTimeout(result)
        14 -> runQuoteSettings(result)
        15 -> runRemoteSettings(result)
        16 -> runLoadWidget(result)
        17 -> runLoadPinnedItems(result)
        18 -> runHistoryEmit(result)
        19 -> runAuthorDetails(result)
        20 -> runInsertAudios(result)
        21 -> runSaveVariants(result)
        22 -> runUpdateContentInfo(result)
        23 -> runUpdateFileProgress(result)
        24 -> runReplaceFiles(result)
        25 -> runUpsertFiles(result)
        26 -> runCollectExperiments(result)
        27 -> runUpsertFileList(result)
        28 -> runSaveFaqs(result)
        else -> runIntroPosts(result)
    }

    // 0: waits 4000 ms, or the accessibility-recommended timeout, then dismisses the snackbar.
    private fun runAccessibilityDelay(result: Result<Any?>): Any? {
        // Read before the label switch so both branches use it; a null snackbar skips the wait and
        // returns Unit at once.
        val snackbar = receiver as SnackbarEntry?
        when (label) {
            0 -> {
                // Rethrows any failure passed in at the start of the run.
                result.throwOnFailure()
                if (snackbar != null) {
                    // Whether the snackbar has an action decides both the flag set sent to the
                    // timeout query and the special case for older platforms.
                    val hasAction = snackbar.visuals.actionLabel != null
                    val accessibilityInfo = argument as AccessibilityInfo?
                    var delayMillis = 4000L
                    if (accessibilityInfo != null) {
                        val manager = (accessibilityInfo as AndroidAccessibilityInfo).manager
                        val contentFlags = if (hasAction) 7 else 3
                        // On API 29 and later the system picks the wait. For example, a
                        // recommendation of 10000 gives a 10000 ms delay, and Int.MAX_VALUE
                        // becomes Long.MAX_VALUE, so in practice the wait never ends.
                        if (Build.VERSION.SDK_INT >= 29) {
                            val timeout = TimeoutCompat.recommendedTimeout(manager, 4000, contentFlags)
                            delayMillis = if (timeout != Int.MAX_VALUE) timeout.toLong() else Long.MAX_VALUE
                        } else if (hasAction && manager.isTouchExplorationEnabled) {
                            delayMillis = Long.MAX_VALUE
                        }
                    }
                    // Set before the delay so that a suspended delay resumes in branch 1, which
                    // performs the dismiss.
                    label = 1
                    if (CoroutineHelpers.delay(delayMillis, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    // Reached only when the delay finished without suspending.
                    snackbar.dismiss()
                }
            }
            1 -> {
                result.throwOnFailure()
                // Branch 1 is reached only through the non-null path of branch 0, so snackbar is
                // set here.
                snackbar!!.dismiss()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    // 1: registers the lifecycle listener when a subscriber collects data and sessions are enabled.
    private fun runSessionsLifecycle(result: Result<Any?>): Any? {
        // The starter supplies both the settings and the app that later receives the lifecycle
        // listener.
        val starter = receiver as SessionLifecycleStarter
        val settings = starter.settings
        // Label 2 means the settings update already ran, so the run skips straight to the enabled
        // check.
        if (label == 2) {
            result.throwOnFailure()
        } else {
            val subscribers: Any?
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    label = 1
                    // Either returns the subscriber map directly or suspends; in the second case
                    // the map arrives in branch 1.
                    subscribers = SubscriberRegistry.registeredSubscribers(this)
                    if (subscribers === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                1 -> {
                    result.throwOnFailure()
                    subscribers = result.getOrNull()
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // An empty map, or one where no subscriber has data collection enabled, stops the run
            // before settings are updated and before any listener is added.
            if ((subscribers as Map<*, *>).values.none { (it as SubscriberEntry).subscriber.isDataCollectionEnabled() }) {
                Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
                return Unit
            }
            // Set before updateSettings, so a suspended update resumes through the label 2 check
            // at the top.
            label = 2
            if (settings.updateSettings(this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        // The local override wins over the remote value, and true is used when both are null. For
        // example, a null local value and a false remote value disable the listener.
        var enabled = true
        val localEnabled = settings.localOverrides.sessionEnabled()
        if (localEnabled != null) {
            enabled = localEnabled
        } else {
            val remoteEnabled = settings.remoteSettings.sessionEnabled()
            if (remoteEnabled != null) {
                enabled = remoteEnabled
            }
        }
        if (!enabled) {
            Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
        } else {
            val app = starter.app
            val listener = p_2(28)
            // Checked on the app before its listener list is changed.
            app.ensureNotDeleted()
            app.lifecycleListeners.add(listener)
        }
        return Unit
    }

    // 2: updates the stored data; only when that fails, starts a fallback session if one is due.
    private fun runForegroundUpdate(result: Result<Any?>): Any? {
        // Both inputs are read outside the switch so the fallback path can use them after any
        // branch.
        val state = argument as SessionState
        val sessions = receiver as SessionManager
        // Assigned only in the catch blocks. Branches 0 and 1 return Unit on success, so the code
        // after the switch runs only after a failed update.
        val failure: Exception
        when (label) {
            0 -> {
                result.throwOnFailure()
                // A failure thrown directly by updateData is caught here; a failure delivered on
                // resume surfaces in branch 1 and is caught there.
                try {
                    val dataStore = sessions.dataStore
                    val update = SessionDataUpdate(sessions, null, 1)
                    label = 1
                    if (dataStore.updateData(update, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    return Unit
                } catch (e: Exception) {
                    failure = e
                }
            }
            1 -> {
                try {
                    result.throwOnFailure()
                    return Unit
                } catch (e: Exception) {
                    failure = e
                }
            }
            // Resume point after the fallback notification has suspended.
            2 -> {
                result.throwOnFailure()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        Log.d("FirebaseSessions", "App foregrounded, failed to update data. Message: " + failure.message)
        // After a failed update, a new session is created only when the session manager says one
        // is due; otherwise the run ends with Unit.
        if (sessions.shouldStartNewSession(state)) {
            val details = sessions.sessionGenerator.generateNewSession(state.sessionDetails)
            // The new details become the current state before the start task is launched and
            // before listeners are notified.
            sessions.currentState = state.copy(details, null)
            val sessionStarter = sessions.sessionStarter as SessionStarter
            // Fire-and-forget launch in a scope built from the starter's background context; this
            // run does not wait for the start task.
            CoroutineHelpers.launch(
                CoroutineHelpers.scopeOf(sessionStarter.backgroundContext),
                null,
                null,
                SessionStartTask(sessionStarter, details, null),
                3,
            )
            val sessionId = details.sessionId
            label = 2
            // Tells listeners about the new session id with the FALLBACK source; label 2 lets a
            // suspended notification finish through branch 2.
            if (SessionManager.notifySessionUpdate(sessions, sessionId, SessionUpdateSource.FALLBACK, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    // 3: shows the tooltip while hovered and dismisses it once the hover ends.
    private fun runPreventUserInput(result: Result<Any?>): Any? {
        val hoverState = receiver as HoverState
        val tooltip = argument as TooltipController
        when (label) {
            0 -> {
                result.throwOnFailure()
                // The tooltip is shown only if the hover is active when the run starts; otherwise
                // the run goes straight to the visibility check.
                if ((hoverState as MutableHoverState).isHovered()) {
                    val priority = InputPriority.PreventUserInput
                    label = 1
                    if (tooltip.show(priority, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Runs after show returns, or at once when the tooltip was not shown. It hides a tooltip
        // that is still visible after the hover ended while it was showing.
        if (tooltip.isVisible() && !(hoverState as MutableHoverState).isHovered()) {
            tooltip.dismiss()
        }
        return Unit
    }

    // 4: collects the activity's callback stream on the main dispatcher.
    private fun runActivityFlow(result: Result<Any?>): Any? {
        val collector = receiver as ActivityEventsCollector
        when (label) {
            0 -> {
                result.throwOnFailure()
                val client = collector.client
                val activity = argument as Activity
                // The producer is built from the collector's client and the given activity, and
                // feeds the callback stream below.
                val producer = ActivityEventsProducer(5, client, activity, null)
                // The overflow policy makes senders suspend instead of dropping values when the
                // buffer is full.
                val callbackStream = CallbackStream(producer, EmptyCoroutineContext, -2, OverflowPolicy.SUSPEND)
                // Moves the callback stream onto the main dispatcher before it is transformed and
                // collected.
                val mainStream = StreamOperators.runOn(callbackStream, MainDispatcher.instance)
                val events = StreamOperators.wrap(StreamTransform(mainStream, collector, 1))
                val eventCollector = EventCollector(5, collector)
                label = 1
                // Collection suspends for as long as the stream produces values; branch 1 runs
                // only when the stream completes.
                if (events.collect(eventCollector, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    // 5: launches the in-app review flow and waits for its task; always yields true.
    private fun runReviewFlow(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                val manager = receiver as RatingPromptManager
                val reviewClient = manager.reviewClient
                val activity = manager.activity
                val ticket = argument as ReviewTicket
                // Set before the review flow is launched, so the task's result comes back to
                // branch 1.
                label = 1
                val task = reviewClient.launchReviewFlow(activity, ticket)
                // A failed review task is rethrown by throwOnFailure in branch 1. Otherwise the
                // task's value is ignored.
                if (TaskAwait.await(task, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // True is returned on both the direct path and the resumed path.
        return true
    }

    // 6: runs the gesture handler inside the pointer input scope.
    private fun runCancelPending(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                val scope = receiver as PointerScope
                val handler = GestureHandlerBlock(argument as GestureCallbacks, null, 2)
                // Cleared before suspending, so this object holds no reference to the scope while
                // it waits for pointer events.
                receiver = null
                label = 1
                // Suspends for as long as the handler keeps awaiting pointer events in the node.
                if ((scope as PointerInputNode).awaitPointerEvents(handler, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    // 7: animates the offset back to zero, hides the view and runs the callback.
    private fun runFade(result: Result<Any?>): Any? {
        val animator = receiver as DismissAnimator
        when (label) {
            0 -> {
                result.throwOnFailure()
                val offset = animator.offset
                label = 1
                // Animates by the negative of the current value, so the offset ends at zero. For
                // example, a current value of 120 gives animateBy(-120).
                if (offset.animateBy(0.0f - offset.current, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Runs only after the animation finishes, so the view is hidden and the callback runs once
        // the offset has reached zero.
        animator.uiState.visible.value = false
        (argument as Runnable).run()
        return Unit
    }

    // 8: writes the body into the channel, then closes the channel.
    private fun runCloseChannel(result: Result<Any?>): Any? {
        // Read outside the switch because the call after the write needs the channel on both the
        // direct path and the resumed path.
        val channel = argument as k_2
        when (label) {
            0 -> {
                result.throwOnFailure()
                // The receiver must be a WriteChannelBody; any other OutgoingBody fails this cast.
                val body = receiver as OutgoingBody as WriteChannelBody
                label = 1
                if (body.writeTo(channel, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Runs only after writeTo has completed, either directly or on resume.
        channel.k()
        return Unit
    }

    // 9: writes the body into the writer scope's channel.
    private fun runWriteChannel(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                val writer = receiver as q0_2
                val body = argument as WriteChannelBody
                // The target is taken from the writer before receiver is cleared, so clearing it
                // does not affect the write.
                val channel = writer.a
                receiver = null
                label = 1
                if (body.writeTo(channel, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    // 10: collects the stream into the state holder.
    private fun runCollectFlow(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                val stream = receiver as ValueStream
                // The collector pushes each value from the stream into the given state holder.
                val stateCollector = StateCollector(argument as StateHolder, 1)
                label = 1
                // Ends only when the stream completes or fails; a failure comes back through
                // branch 1.
                if (stream.collect(stateCollector, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    // 11: invokes the block with the scope and returns its result.
    private fun runInvokeHandler(result: Result<Any?>): Any? {
        val outcome: Any?
        when (label) {
            0 -> {
                result.throwOnFailure()
                val scope = receiver as TaskScope
                val block = argument as ScopedBlock
                receiver = null
                label = 1
                // The block's return value is passed on unchanged. COROUTINE_SUSPENDED passes
                // through the same way, and the real result later arrives in branch 1.
                outcome = block.invoke(scope, this)
            }
            1 -> {
                result.throwOnFailure()
                outcome = result.getOrNull()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return outcome
    }

    // 12: stores the courses with the current time.
    private fun runUpdateCourseTimestamps(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                val courses = receiver as List<Any?>
                val courseDao = argument as CourseDao
                // A single timestamp is taken for the whole list, so every course gets the same
                // value.
                val now = Clocks.system.now()
                // Cleared before the suspending update; the courses list remains held by the DAO
                // call.
                receiver = null
                label = 1
                if (courseDao.updateCoursesTimestamps(courses, now, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    // 13: after 1000 ms without a network callback, reports the constraints as not met.
    private fun runConstraintTimeout(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                label = 1
                // The message and the state are sent only after the full 1000 ms wait has ended.
                if (CoroutineHelpers.delay(1000L, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        WorkLogger.get().debug(
            ConstraintTags.TAG,
            "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms",
        )
        val sender = argument as EventSender
        (sender as EventChannel).trySend(ConstraintState(7))
        return Unit
    }

    // 14: sends the setting change as an intent to the view model.
    private fun runQuoteSettings(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                // The settings view model is used only through its intent-processing interface.
                val processor: IntentProcessor = receiver as SettingsViewModel
                val setting = argument as ToggleSetting
                label = 1
                val checked = setting.checked
                val title = setting.title
                val key = setting.key
                // Copies the key, title and checked flag into the change in that order.
                val change = SettingChange(key, title, checked)
                if (processor.process(SettingIntent(change), this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    // 15: parses the fetched "app_quality" settings and stores them in the settings cache.
    private fun runRemoteSettings(result: Result<Any?>): Any? {
        // Read outside the switch, but only branch 0 uses it to reach the cache and clock.
        val remoteSettings = argument as RemoteSettings
        when (label) {
            0 -> {
                result.throwOnFailure()
                val settings = receiver as JSONObject
                Log.d("FirebaseSessions", "Fetched settings: $settings")
                var sessionsEnabled: Boolean? = null
                var samplingRate: Double? = null
                var sessionTimeout: Int? = null
                var cacheDuration: Int? = null
                // Without an "app_quality" object, every field stays null and only the cache
                // duration falls back to the default.
                if (settings.has("app_quality")) {
                    val appQuality = settings.get("app_quality") as JSONObject
                    // A JSONException keeps any fields read before it and leaves the rest null,
                    // and the configs are still stored.
                    try {
                        sessionsEnabled = if (appQuality.has("sessions_enabled")) {
                            appQuality.get("sessions_enabled") as Boolean?
                        } else {
                            null
                        }
                        samplingRate = if (appQuality.has("sampling_rate")) {
                            appQuality.get("sampling_rate") as Double?
                        } else {
                            null
                        }
                        sessionTimeout = if (appQuality.has("session_timeout_seconds")) {
                            appQuality.get("session_timeout_seconds") as Int?
                        } else {
                            null
                        }
                        // Unlike the other three fields, this one is left as is when the key is
                        // absent, which has the same effect because it starts as null.
                        if (appQuality.has("cache_duration")) {
                            cacheDuration = appQuality.get("cache_duration") as Int?
                        }
                    } catch (e: JSONException) {
                        Log.e("FirebaseSessions", "Error parsing the configs remotely fetched: ", e)
                    }
                }
                val settingsCache = remoteSettings.settingsCache
                // For example, a missing cache_duration stores
                // RemoteSettings.DEFAULT_CACHE_DURATION, while a value of 3600 stores 3600.
                val cacheSeconds = cacheDuration ?: RemoteSettings.DEFAULT_CACHE_DURATION
                // The fetch time is stored with the configs, so the cache age counts from this
                // moment.
                val fetchedAt = remoteSettings.timeProvider.currentTime().millis
                val configs = SessionConfigs(sessionsEnabled, samplingRate, sessionTimeout, cacheSeconds, fetchedAt)
                label = 1
                if (settingsCache.updateConfigs(configs, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    // 16: applies the widget action.
    private fun runLoadWidget(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                val updater = receiver as WidgetUpdater
                val action = argument as WidgetAction
                label = 1
                // Takes the updater as an explicit argument instead of as a call receiver.
                if (WidgetUpdater.applyAction(updater, action, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    // 17: loads the pinned items and returns the result.
    private fun runLoadPinnedItems(result: Result<Any?>): Any? {
        val outcome: Any?
        when (label) {
            0 -> {
                result.throwOnFailure()
                val updater = receiver as WidgetUpdater
                val pinnedItems = argument as List<Any?>
                label = 1
                // The loader's return value is passed on directly; a suspended result is completed
                // through branch 1.
                outcome = WidgetUpdater.loadPinnedItems(updater, pinnedItems, this)
            }
            1 -> {
                result.throwOnFailure()
                outcome = result.getOrNull()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return outcome
    }

    // 18: emits the current track position, or 0 when nothing is playing.
    private fun runHistoryEmit(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                val sink = receiver as ValueSink
                val controller = (argument as PlayerModeRepository).controller as PlayerController
                // A null snapshot, a missing playback state or a null position all emit 0. For
                // example, position 5300 emits 5300L.
                val snapshot = controller.state.current() as PlayerSnapshot?
                val position = snapshot?.playbackState?.position
                val value = position ?: 0L
                // Cleared before emitting, so the sink is not held while the emit is suspended.
                receiver = null
                label = 1
                if (sink.emit(value, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    // 19: loads the authors with their details by id and maps them to domain objects.
    private fun runAuthorDetails(result: Result<Any?>): Any? {
        val loaded: Any?
        when (label) {
            0 -> {
                result.throwOnFailure()
                val authorsDao = (receiver as AuthorsRepository).authorsDao
                val ids = argument as List<Long>
                label = 1
                // The id list is sent in chunks to the flow query named by the function reference;
                // the combined rows come back directly or through branch 1.
                loaded = ChunkedQueries.queryInChunks(ids, authorsDao::getAuthorsDetailsEntitiesByIdsFlow, this)
                if (loaded === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                result.throwOnFailure()
                loaded = result.getOrNull()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Both the direct path and the resumed path return the mapped list, not the raw rows.
        return mapAuthors(loaded)
    }

    /**
     * Builds one AuthorDetails per row in row order, taking the id and name from the author and
     * the description and image from the details; the last field is always null.
     */
    private fun mapAuthors(loaded: Any?): Any? =
        (loaded as Iterable<AuthorWithDetails>).map { row ->
            val author = row.author
            val details = row.details
            AuthorDetails(author.id, author.name, details.description, details.imageUrl, null)
        }

    // 20: inserts the audios when nothing is stored yet or the stored list differs; yields whether it inserted.
    private fun runInsertAudios(result: Result<Any?>): Any? {
        // Both inputs and the DAO are read before the switch because every branch needs them.
        val audios = argument as List<Any?>
        val repository = receiver as AudioRepository
        val audioDao = repository.audioDao
        val stored: Any?
        if (label == 3) {
            result.throwOnFailure()
            stored = result.getOrNull()
        } else {
            val existing: Any?
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    label = 1
                    // First query: checks whether anything is stored yet; the list arrives here or
                    // in branch 1.
                    existing = a1_2.U0(this, audioDao.database, true, false, SqlBlock(22))
                    if (existing === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                1 -> {
                    result.throwOnFailure()
                    existing = result.getOrNull()
                }
                // Resume after the insert for an empty table; its result is passed on unchanged.
                2 -> {
                    result.throwOnFailure()
                    return result.getOrNull()
                }
                // Resume after the insert for a changed list; the cast forces a Boolean result.
                4 -> {
                    result.throwOnFailure()
                    return result.getOrNull() as Boolean
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // With an empty table the audios are inserted without comparing, and the insert's
            // result, or COROUTINE_SUSPENDED, is returned directly.
            if ((existing as List<*>).isEmpty()) {
                label = 2
                return AudioRepository.insertAudios(repository, audios, this)
            }
            label = 3
            // Second query, whose rows are compared with the given audios below.
            stored = a1_2.U0(this, audioDao.database, true, false, SqlBlock(20))
            if (stored === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        var inserted = false
        // Compares joined strings, so order and duplicates matter. For example, stored rows that
        // join to "a, b" and audios that format to "b, a" count as different and are inserted
        // again.
        if ((stored as Iterable<*>).joinToString() != audios.joinToString(transform = ItemFormatter(19))) {
            label = 4
            val outcome = AudioRepository.insertAudios(repository, audios, this)
            if (outcome === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            // An equal list skips the insert and returns false.
            inserted = outcome as Boolean
        }
        return inserted
    }

    // 21: replaces the stored price variants.
    private fun runSaveVariants(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                val repository = receiver as PriceVariantRepository
                val variants = argument as ArrayList<Any?>
                label = 1
                // Passes the whole list to the DAO's replace call in one step.
                if (repository.variantsDao.replaceVariants(variants, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    // 22: maps the items to basic content info and stores it when the mapping yields one.
    private fun runUpdateContentInfo(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                val repository = receiver as ContentInfoRepository
                val items = argument as List<Any?>
                label = 1
                // Logged before mapping, so the message appears even when nothing is stored.
                AppLogger.instance.debug("Update content info")
                // A null mapping skips the DAO call and the run returns Unit at once.
                val info = repository.infoMapper.toBasicInfo(items) as ContentBasicInfo?
                if (info != null &&
                    repository.contentDao.updateBasicInfo(info.contentId, info.title, info.subtitle, this) === COROUTINE_SUSPENDED
                ) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    // 23: stores the playback progress of a file.
    private fun runUpdateFileProgress(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                val dao = (receiver as ContentFilesRepository).dao
                val update = argument as ProgressUpdate
                val contentId = update.contentId
                val progress = update.progress
                val fileId = update.fileId
                val updatedAt = update.updatedAt
                label = 1
                // Arguments are passed as content id, progress, file id and update time.
                if (dao.updateProgress(contentId, progress, fileId, updatedAt, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    // 24: deletes the stored entries that are not among the valid ones.
    private fun runReplaceFiles(result: Result<Any?>): Any? {
        // Read outside the switch on every entry, because each step calls a different DAO method.
        val dao = (argument as ContentFilesRepository).dao
        val stored: Iterable<Any?>
        val valid: Any?
        if (label == 2) {
            // Local variables do not survive a suspension, so the stored list is read back from
            // receiver where it was kept.
            stored = receiver as Iterable<Any?>
            result.throwOnFailure()
            valid = result.getOrNull()
        } else {
            val loaded: Any?
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    label = 1
                    loaded = dao.getStoredEntries(this)
                    if (loaded === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                1 -> {
                    result.throwOnFailure()
                    loaded = result.getOrNull()
                }
                3 -> {
                    result.throwOnFailure()
                    return Unit
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            stored = loaded as Iterable<Any?>
            // Kept in receiver while getValidEntries suspends.
            receiver = stored
            label = 2
            valid = dao.getValidEntries(this)
            if (valid === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        // Removes every stored entry that equals a valid one. For example, stored [A, B, C] with
        // valid [B] gives stale [A, C]; if every entry is valid, an empty list is still passed on
        // to delete.
        val stale = stored.minus((valid as Iterable<Any?>).toSet())
        // Cleared before the final suspension, since the stored list is no longer needed.
        receiver = null
        label = 3
        if (dao.deleteEntries(stale, this) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }

    // 25: stores the content files inside a database transaction.
    private fun runUpsertFiles(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                val store = (receiver as ContentCacheRepository).contentStore
                val payload = argument as ContentFilesPayload
                label = 1
                val database = store.database
                // Passes the block, built from the store and payload, together with the store's
                // database to a1_2.T0; the run ends when that call returns or resumes.
                if (a1_2.T0(TransactionBlock(6, store, payload, null), this, database) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    // 26: maps the fetched items to entities, skipping unmapped ones, and upserts them in a transaction.
    private fun runCollectExperiments(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                val repository = argument as ContentCacheRepository
                val items = receiver as List<ApiItem>
                // Items the mapper turns into null are dropped. For example, 5 items with 2
                // unmapped give 3 entities.
                val entities = items.mapNotNull { repository.itemMapper.toEntity(it) as ContentEntity? }
                val store = repository.contentStore
                label = 1
                val database = store.database
                // The entities and store go into an UpsertBlock that is run against the store's
                // database through a1_2.T0.
                if (a1_2.T0(UpsertBlock(store, entities, null, 0), this, database) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    // 27: upserts the given list in a transaction.
    private fun runUpsertFileList(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                val store = (receiver as ContentCacheRepository).contentStore
                val files = argument as ArrayList<Any?>
                label = 1
                val database = store.database
                // Same path as the item upsert above, but with a different final UpsertBlock
                // argument and with the list passed through unmapped.
                if (a1_2.T0(UpsertBlock(store, files, null, 1), this, database) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    // 28: saves the FAQ entries and returns the result.
    private fun runSaveFaqs(result: Result<Any?>): Any? {
        val outcome: Any?
        when (label) {
            0 -> {
                result.throwOnFailure()
                val repository = receiver as FaqRepository
                val entries = argument as List<Any?>
                label = 1
                // The save call's return value is passed on directly, and a suspended save
                // delivers its result through branch 1.
                outcome = FaqRepository.saveFaqs(repository, entries, this)
            }
            1 -> {
                result.throwOnFailure()
                outcome = result.getOrNull()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return outcome
    }

    // 29: maps both post lists to entities, numbers the ordered ids by position and stores both in a transaction.
    private fun runIntroPosts(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                val repository = receiver as IntroPostRepository
                val payload = argument as IntroPostPayload
                label = 1
                // Main posts come before extra posts, so the entity list keeps that order.
                val allPosts = payload.posts + payload.extraPosts
                val entities = ArrayList<IntroPostEntity>()
                for (post in allPosts) {
                    // Posts the mapper cannot convert are skipped and do not fail the run.
                    val entity = repository.postMapper.toPostEntity(post) as IntroPostEntity?
                    if (entity != null) {
                        entities.add(entity)
                    }
                }
                // Positions count from 0 in list order. For example, ids [42, 7] give (42, 0) and
                // (7, 1). The orders come from orderedIds alone, whatever the mapping produced.
                val orders = payload.orderedIds.mapIndexed { index, id -> IntroPostOrderEntity(id, index) }
                val store = repository.postStore
                val database = store.database
                // Entities and orders go together into one IntroPostTransaction run against the
                // store's database.
                if (a1_2.T0(IntroPostTransaction(store, entities, orders, null, 4), this, database) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
