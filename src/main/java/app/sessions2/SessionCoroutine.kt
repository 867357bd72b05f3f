/*
 * Runs one of three suspendable tasks, picked by an integer tag that each secondary constructor
 * sets, with the task's inputs held in generic slots and cast back by position when invoked. Tag 0
 * builds a session start event from installation data, the data collection state of the registered
 * subscribers and the sampling rate, then sends it through the publisher's transport. Tag 1 raises
 * a visibility flag, launches a side effect coroutine, waits for the snack bar result and then
 * hides the host. Tag 2 hands a HostUpdateCollector to the config's change stream, seeded with the
 * config's current value. Slot positions must agree between the constructors and invoke, because
 * every branch casts by position.
 */
package app.sessions2

import android.content.Context
import android.util.Log
import glance.modifiers.CacheHandler
import glance.modifiers.ResponseBodyHandler
import coroutines.CoroutineLauncher
import coroutines.CoroutineScope
import effects.SnackBarSideEffect
import kotlin.NoWhenBranchMatchedException as ExhaustiveError
import flow.CoroutineScopeHandle
import flow.FlushableCoroutineScope
import hosting.HostController
import hosting.HostListener
import hosting.HostUpdateCollector
import app.log.Logger2
import messages.SnackBarMessage
import app.snackbar.PlaylistEvent
import sessionapi.SessionDependencies
import sessionapi.SubscriberName
import app.favorites.SnackBarController
import androidx.compose.runtime.MutableState
import app.store.SessionConfig
import subscribers.SubscriberEntry
import app.compose.host.ComposeThemeHost

/**
 * Coroutine body shared by three tasks, chosen by [kind]:
 * 0 logs a session start event, 1 shows a snack bar and 2 collects session config updates.
 */
class SessionCoroutine private constructor(
    val kind: Int,
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val arg5: Any?,
    val arg6: Any?
) : suspend (CoroutineScope) -> Unit {

    /**
     * Kind 1 stores the controller, message, host, action, visibility state and event in arg0
     * through arg5, in parameter order.
     */
    constructor(
        snackBarController: SnackBarController,
        message: SnackBarMessage,
        themeHost: ComposeThemeHost,
        onAction: (() -> Unit)?,
        visible: MutableState<Boolean>,
        event: PlaylistEvent
    ) : this(1, snackBarController, message, themeHost, onAction, visible, event, null)

    /**
     * Kind 0 uses only arg0 for the publisher and arg4 for the session details, and leaves every
     * other slot null.
     */
    constructor(publisher: SessionEventPublisher, sessionDetails: Function12) :
        this(0, publisher, null, null, null, sessionDetails, null, null)

    /**
     * The slot order differs from the parameter order: config goes last, into arg6, and the
     * remaining six arguments fill arg0 to arg5.
     */
    constructor(
        config: SessionConfig,
        cacheHandler: CacheHandler,
        updates: FlushableCoroutineScope,
        context: Context,
        responseHandler: ResponseBodyHandler,
        controller: HostController,
        listener: HostListener
    ) : this(2, cacheHandler, updates, context, responseHandler, controller, listener, config)

    override suspend fun invoke(scope: CoroutineScope) {
        // === Actual logic depending on kind ===
        when (kind) {
            0 -> {
                val publisher = arg0 as SessionEventPublisher

                // When shouldLog returns false, the event is never built and nothing is sent.
                if (!publisher.shouldLog()) {
                    return
                }
                val installations = SessionInstallation.fetch(publisher.installations)
                val firebaseApp = publisher.firebaseApp
                val sessionDetails = arg4 as Function12
                val sessionsSettings = publisher.sessionsSettings
                val subscribers = SessionDependencies.getRegisteredSubscribers()

                // A missing subscriber entry counts as the SDK not being installed; otherwise that
                // subscriber's own enabled flag chooses between enabled and disabled.
                val performance = subscribers[SubscriberName.PERFORMANCE] as SubscriberEntry?
                val performanceState = when {
                    performance == null -> DataCollectionState.COLLECTION_SDK_NOT_INSTALLED
                    performance.subscriber.isDataCollectionEnabled() -> DataCollectionState.COLLECTION_ENABLED
                    else -> DataCollectionState.COLLECTION_DISABLED
                }
                val crashlytics = subscribers[SubscriberName.CRASHLYTICS] as SubscriberEntry?
                val crashlyticsState = when {
                    crashlytics == null -> DataCollectionState.COLLECTION_SDK_NOT_INSTALLED
                    crashlytics.subscriber.isDataCollectionEnabled() -> DataCollectionState.COLLECTION_ENABLED
                    else -> DataCollectionState.COLLECTION_DISABLED
                }
                val dataCollectionStatus = DataCollectionStatus(
                    performanceState,
                    crashlyticsState,
                    sessionsSettings.samplingRate()
                )

                // Session identity and start time come from the details, the installation id and
                // token come from the fetched installation, and the application info comes from
                // the app.
                val sessionEvent = SessionEvent(
                    SessionInfo(
                        sessionDetails.sessionId,
                        sessionDetails.firstSessionId,
                        sessionDetails.sessionIndex,
                        sessionDetails.startTimestampUs,
                        dataCollectionStatus,
                        installations.installationId,
                        installations.authenticationToken
                    ),
                    SessionEventFactory.applicationInfo(firebaseApp)
                )

                // Only RuntimeException is caught and logged, so such a send failure ends the
                // coroutine normally, while other throwables propagate to the caller.
                try {
                    publisher.transport.send(sessionEvent)
                    Log.d("FirebaseSessions", "Successfully logged Session Start event.")
                } catch (e: RuntimeException) {
                    Log.e("FirebaseSessions", "Error logging Session Start event to DataTransport: ", e)
                }
            }

            1 -> {
                val context = arg4 as MutableState<Boolean>
                val snackBarHostState: ComposeThemeHost = arg2 as ComposeThemeHost
                val onAction = arg3 as (() -> Unit)?
                val snackBarController = arg0 as SnackBarController
                // The flag is raised before the side effect is launched and before show suspends.
                context.value = true
                val job = CoroutineLauncher.launch(
                    scope,
                    null,
                    null,
                    SnackBarSideEffect(arg5 as PlaylistEvent, onAction, snackBarController, context, null),
                    3
                )
                val side = snackBarController.show(arg1 as SnackBarMessage)
                // Ordinal 1 is the action path and ordinal 0 the dismiss path; both cancel the
                // side effect job and hide the host, and any other ordinal throws.
                when (side.ordinal) {
                    1 -> {
                        Logger2.instance.log("SnackBar action performed")
                        onAction?.invoke()
                        job.cancel(null)
                        snackBarHostState.hide()
                    }
                    0 -> {
                        Logger2.instance.log("SnackBar dismissed")
                        job.cancel(null)
                        snackBarHostState.hide()
                    }
                    else -> throw ExhaustiveError()
                }
                // Cancelling a job that has already completed has no effect, so this branch runs
                // only when the side effect finished on its own before show returned; then the
                // flag is cleared and the host is hidden again after its hideDelay.
                if (job.isCompleted && !job.isCancelled) {
                    context.value = false

                    val b = snackBarHostState.hideDelay

                    CoroutineLauncher.delay(b)
                    snackBarHostState.hide()
                }
            }

            else -> {
                val config = arg6 as SessionConfig
                // Holds the latest config value seen by the collector.
                val latest = kotlin.jvm.internal.k0_2()
                // The holder starts with the config's current value, so the collector has a value
                // before the first change arrives.
                latest.a = config.current
                val context_c = config.changes
                val flowCollector = HostUpdateCollector(
                    arg0 as CacheHandler,
                    config,
                    latest,
                    arg1 as FlushableCoroutineScope,
                    arg2 as Context,
                    arg3 as ResponseBodyHandler,
                    arg4 as HostController,
                    arg5 as HostListener,
                    scope,
                    null
                )
                // Collection runs here in the calling coroutine rather than in a launched child,
                // and the scope is passed to the collector above.
                CoroutineScopeHandle.collect(context_c, flowCollector)
            }
        }
    }
}
