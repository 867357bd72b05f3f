package app.seldevel

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import appcuessdk.SeldevelClient
import appcuessdk.ClientCoroutine
import appcuessdk.DeepLinkHandler
import appcuessdk.DeviceStorage
import appcuessdk.SessionMonitor
import com.appsflyer.internal.r_2
import common.CommonUtils
import configlambdas.ConfigLambda
import app.tooltip.ContentCoroutine
import coroutines.TaskLaunchers
import coroutines.TaskScope
import coroutinetasks.HandlerCoroutine
import debugger.CaptureScreenMode
import debugger.DebugMode
import debugger.DebuggerManager
import deferred.LazyHolder
import events.EventTask
import featureflags.AppCuesEnabledDataSource
import helpers.ManagerTask
import helpers.StringConcat
import logging.AppLogger
import org.quasania.android.R
import android.app.Activity
import push.PushDeepLinkHandler
import app.push.PushOpenedAction
import push.PushOpenedQueue
import pushtasks.PushCoroutine
import remoteconfig.RemoteFlags
import resources.ContextResources
import rxadapters.FunctionAdapter
import rxoperators.MapOperator
import rxsubscribers.ConsumerSubscriber
import schedulers.MainSchedulers
import sdkfactory.AppcuesFactory
import tasks.MainThreadRunnable
import tasks.PreviewCoroutine
import text.StringJoins
import tracking.ScreenTracker
import java.io.Serializable
import java.util.UUID

/**
 * All state lives in plain mutable fields without synchronization; most entry points post their
 * work to the main thread through runOnMainThread.
 */
class SeldevelManager(
    context: Context,
    seldeVelEnabledDataSource: AppCuesEnabledDataSource,
) : SeldevelBridge {
    /**
     * Becomes true only after AppcuesFactory returns a client, and false again when the kill
     * switch is turned on; while it is true, initializeSdk does nothing.
     */
    @JvmField
    var isInitialized: Boolean = false

    /**
     * Non-null once initialize has subscribed, which makes later initialize calls return at once;
     * nothing in this class clears it.
     */
    @JvmField
    var subscription: ConsumerSubscriber? = null

    /**
     * Read when a client is created: if set, the new client is identified with it and with
     * userAttributes.
     */
    @JvmField
    var userId: String? = null

    /**
     * Null until creation succeeds, and set back to null whenever the kill switch is turned on.
     */
    @JvmField
    var seldevel: SeldevelClient? = null

    @JvmField
    val context: Context = context

    @JvmField
    val seldeVelEnabledDataSource: AppCuesEnabledDataSource = seldeVelEnabledDataSource

    // Seldevel stays off until the kill switch is turned off.
    @JvmField
    var killSwitchEnabled: Boolean = true

    /**
     * Sent with userId to identify when a client is created; empty by default.
     */
    @JvmField
    var userAttributes: Map<String, Any> = emptyMap()

    override fun trackScreen(screenId: Int, name: String) {
        // Runs inline when already on the main thread, otherwise it is queued there.
        runOnMainThread(TrackScreenTask(this, name, screenId))
    }

    /**
     * Follows the same path as trackScreen; EventTask carries the event name and the raw
     * properties.
     */
    override fun trackEvent(eventName: String, properties: LinkedHashMap<String, Any>) {
        runOnMainThread(EventTask(this, eventName, properties, 2))
    }

    /**
     * Returns false at once while the kill switch is on. Otherwise it first tries to create the
     * client, so a deep link can be the call that starts the SDK, and it returns false if creation
     * fails.
     */
    override fun handleIntent(activity: Activity, intent: Intent?): Boolean {
        if (!killSwitchEnabled) {
            initializeSdk()
            if (isInitialized) {
                val seldevel = this.seldevel
                val handled: Boolean
                if (seldevel != null) {
                    // Each dependency sits in a LazyHolder and is read through value, which is
                    // then cast to the expected type.
                    val handler = (seldevel.deepLinkHandler as LazyHolder).value as DeepLinkHandler
                    val debugger = handler.debugger
                    val scope = handler.scope
                    if (intent != null) {
                        val action = intent.action
                        val data = intent.data
                        if (data != null) {
                            // The scheme comes from an app string resource; when that resource is
                            // empty, the fixed literal below is compared instead.
                            var scheme = ((handler.contextResources as LazyHolder).value as ContextResources)
                                .getString(R.string.seldevel_custom_scheme)
                            if (scheme.length == 0) {
                                (handler.config as LazyHolder).value
                                scheme = "seldevel-YOUR_SELDEVEL_APPLICATION_ID"
                            }
                            val schemeMatches = data.scheme == scheme
                            val hostMatches = data.host == "sdk"
                            // All three must match: a VIEW action, the expected scheme and the
                            // host "sdk". For example, a link with path /experience_preview/abc
                            // yields the segments experience_preview and abc.
                            if (action == "android.intent.action.VIEW" && schemeMatches && hostMatches) {
                                val pathSegments = data.pathSegments
                                // Query parameters are copied into a map. For a key repeated in
                                // the URI, getQueryParameter returns its first value, and keys
                                // whose value is null are left out.
                                val query = LinkedHashMap<String, String>()
                                val queryParameterNames = data.queryParameterNames
                                for (key in queryParameterNames) {
                                    val queryParameter = data.getQueryParameter(key)
                                    if (queryParameter != null) {
                                        query[key] = queryParameter
                                    }
                                }
                                // Preview and content links need exactly two segments. With a
                                // third segment they fall through the later checks and end up
                                // unhandled.
                                if (pathSegments.size == 2 && pathSegments[0] == "experience_preview") {
                                    TaskLaunchers.launch(
                                        (scope as LazyHolder).value as TaskScope, null, null,
                                        HandlerCoroutine(handler, pathSegments, activity, query, null, 7), 3
                                    )
                                    handled = true
                                } else if (pathSegments.size == 2 && pathSegments[0] == "experience_content") {
                                    TaskLaunchers.launch(
                                        (scope as LazyHolder).value as TaskScope, null, null,
                                        ContentCoroutine(handler, pathSegments, query, null, 6), 3
                                    )
                                    handled = true
                                } else if (pathSegments.isNotEmpty() && pathSegments[0] == "debugger") {
                                    val deepLinkPath = if (pathSegments.size > 1) pathSegments[1] else null
                                    val debuggerManager = (debugger as LazyHolder).value as DebuggerManager
                                    val mode = DebugMode.DEBUG
                                    // Handed to the activity's UI thread rather than run on the
                                    // current thread.
                                    activity.runOnUiThread(r_2(debuggerManager, activity, mode, deepLinkPath, 14))
                                    handled = true
                                } else if (pathSegments.isNotEmpty() && pathSegments[0] == "capture_screen") {
                                    val token = data.getQueryParameter("token")
                                    // A capture_screen link without a token is reported as not
                                    // handled.
                                    if (token == null) {
                                        handled = false
                                    } else {
                                        val debuggerManager = (debugger as LazyHolder).value as DebuggerManager
                                        val mode = CaptureScreenMode(token)
                                        activity.runOnUiThread(r_2(debuggerManager, activity, mode, null, 14))
                                        handled = true
                                    }
                                } else {
                                    val pushHandler =
                                        (handler.pushDeepLinkHandler as LazyHolder).value as PushDeepLinkHandler
                                    val pushScope = pushHandler.scope
                                    // A notification link whose second segment is not a UUID
                                    // raises no error. It is checked against push_preview and
                                    // push_content next, then reported as not handled.
                                    if (pathSegments.size == 2 && pathSegments[0] == "notification" && isUuid(pathSegments[1])) {
                                        // The second segment was checked to be a valid UUID
                                        // above.
                                        val pushNotificationId = UUID.fromString(pathSegments[1])
                                        val test = query["test"]
                                        // String.toBoolean is true only for "true" in any letter
                                        // case, so "1" or "yes" count as false, and a missing
                                        // parameter also gives false.
                                        val isTest = if (test != null) test.toBoolean() else false
                                        // Only attributes that are present are passed on.
                                        val attributes = mapOf(
                                            "push_notification_id" to CommonUtils.formatUuid(pushNotificationId),
                                            "push_notification_version" to query["version"]?.toLongOrNull(),
                                            "workflow_id" to query["workflow_id"],
                                            "workflow_task_id" to query["workflow_task_id"],
                                            "workflow_version" to query["workflow_version"]?.toLongOrNull(),
                                            "device_id" to
                                                ((pushHandler.storage as LazyHolder).value as DeviceStorage).getDeviceId(),
                                        ).filterValues { it != null }.mapValues { (_, value) -> value as Any }
                                        val forwardDeepLink = query["forward_deeplink"]
                                        val showContent = query["show_content"]
                                        val pushUserId = query["user_id"]
                                        val pushAction = PushOpenedAction(
                                            pushNotificationId, pushUserId, attributes, forwardDeepLink, showContent, isTest
                                        )
                                        // With an active session the action is launched now;
                                        // otherwise it is assigned to the queue's pendingAction
                                        // and not launched here.
                                        if (((pushHandler.sessionMonitor as LazyHolder).value as SessionMonitor).isActive()) {
                                            TaskLaunchers.launch(
                                                (pushScope as LazyHolder).value as TaskScope, null, null,
                                                PushCoroutine(23, pushHandler, pushAction, null), 3
                                            )
                                        } else {
                                            // Kept until a session is active.
                                            ((pushHandler.pushOpenedQueue as LazyHolder).value as PushOpenedQueue)
                                                .pendingAction = pushAction
                                        }
                                        handled = true
                                    } else if (pathSegments.size == 2 && pathSegments[0] == "push_preview") {
                                        val pushId = pathSegments[1]
                                        TaskLaunchers.launch(
                                            (pushScope as LazyHolder).value as TaskScope, null, null,
                                            PreviewCoroutine(pushHandler, pushId, query, activity, null, 24), 3
                                        )
                                        handled = true
                                    } else if (pathSegments.size != 2 || pathSegments[0] != "push_content") {
                                        handled = false
                                    } else {
                                        val pushId = pathSegments[1]
                                        TaskLaunchers.launch(
                                            (pushScope as LazyHolder).value as TaskScope, null, null,
                                            PushCoroutine(24, pushHandler, pushId, null), 3
                                        )
                                        handled = true
                                    }
                                }
                            } else {
                                handled = false
                            }
                        } else {
                            handled = false
                        }
                    } else {
                        handled = false
                    }
                } else {
                    handled = false
                }
                if (handled) {
                    // A log line is written only for handled intents; unhandled ones return false
                    // without logging.
                    AppLogger.Companion.info(StringJoins.withPrefix(intent?.data, "Seldevel handled incoming intent "))
                }
                return handled
            }
        }
        return false
    }

    /**
     * Checks in a fixed order: the kill switch first, then an attempt to create the client. It
     * logs which check stopped the named action and returns true only when a client exists.
     */
    fun isReady(action: String): Boolean {
        if (killSwitchEnabled) {
            AppLogger.Companion.info(StringConcat.of("Skip Seldevel ", action, " because kill switch is enabled"))
            return false
        }
        initializeSdk()
        if (!isInitialized) {
            AppLogger.Companion.info(StringConcat.of("Skip Seldevel ", action, " because manager is not initialized"))
            return false
        }
        return true
    }

    fun initializeSdk() {
        // A failed earlier attempt leaves isInitialized false, so every later call retries
        // creation.
        if (!isInitialized) {
            if (killSwitchEnabled) {
                AppLogger.Companion.info("Skip Seldevel initialization because kill switch is enabled")
                return
            }
            if ("YOUR_SELDEVEL_ACCOUNT_ID".isBlank() || "YOUR_SELDEVEL_APPLICATION_ID".isBlank()) {
                AppLogger.Companion.info("Skip Seldevel initialization because account or application id is blank")
                return
            }
            // runCatching turns any exception thrown by the factory into a logged error instead of
            // letting it escape; the client is then null.
            val result = runCatching {
                val applicationContext = context.applicationContext
                AppcuesFactory.create(applicationContext, ConfigLambda(22, this))
            }
            val error = result.exceptionOrNull()
            if (error != null) {
                AppLogger.Companion.error("Failed to initialize Seldevel", error)
            }
            val client = result.getOrNull() as SeldevelClient?
            seldevel = client
            if (client != null) {
                isInitialized = true
                val userId = this.userId
                if (userId != null) {
                    // identify runs only here, at creation, and only for a userId that is already
                    // stored.
                    client.identify(userId, userAttributes)
                }
                AppLogger.Companion.info("Cue manager initialized with Seldevel SDK")
                return
            }
        }
    }

    /**
     * Setting the current value again returns without logging. Turning the switch on stops the
     * debugger, unregisters screen tracking from the Application, launches a client coroutine and
     * drops the client. Turning it off just tries to create a client.
     */
    fun setKillSwitchEnabled(enabled: Boolean) {
        if (killSwitchEnabled == enabled) {
            return
        }
        killSwitchEnabled = enabled
        if (enabled) {
            val seldevel = this.seldevel
            if (seldevel != null) {
                ((seldevel.debuggerManager as LazyHolder).value as DebuggerManager).stop()
                val screenTracker = (seldevel.screenTracking as LazyHolder).value as ScreenTracker
                val applicationContext = screenTracker.context.applicationContext
                (applicationContext as Application).unregisterActivityLifecycleCallbacks(screenTracker)
                screenTracker.logger.debug("Automatic screen tracking disabled")
                TaskLaunchers.launch(
                    (seldevel.coroutineScope as LazyHolder).value as TaskScope, null, null,
                    ClientCoroutine(seldevel, null, 2), 3
                )
            }
            // Cleared after the teardown calls are issued; the launched coroutine was given the
            // old client directly.
            this.seldevel = null
            isInitialized = false
        } else {
            initializeSdk()
        }
        AppLogger.Companion.info("Set Seldevel kill switch enabled=$enabled")
    }

    override fun initialize() {
        // Makes initialize idempotent: a second call does not add another subscription.
        if (subscription != null) {
            return
        }
        val enabledFlag = RemoteFlags.observe("is_app_cues_enabled")
        val flagMapper = ConfigLambda(23)
        val mapFunction = FunctionAdapter(flagMapper, 17)
        // Flag values go through flagMapper and then distinct, and are observed on the main-thread
        // scheduler before reaching the subscriber.
        val flags = MapOperator(enabledFlag, mapFunction, 0).distinct().observeOn(MainSchedulers.mainThread())
        val nextHandler = EnabledStateHandler(this, 0)
        val onNext = FunctionAdapter(nextHandler, 18)
        val errorHandler = EnabledStateHandler(this, 1)
        val onError = FunctionAdapter(errorHandler, 19)
        // Handler instance 0 handles values and instance 1 handles errors; both receive this
        // manager.
        val subscriber = ConsumerSubscriber(onNext, onError)
        flags.subscribe(subscriber)
        // Stored only after subscribe has been called.
        subscription = subscriber
    }

    override fun logUserAttribute(properties: Map<String, Any?>) {
        // Attribute and user-id changes are posted the same way as tracking calls, each in a
        // ManagerTask with its own id.
        runOnMainThread(ManagerTask(27, this, properties))
    }

    override fun setUserId(userId: String?) {
        runOnMainThread(ManagerTask(28, this, userId))
    }

    /**
     * Any exception from UUID.fromString makes this false rather than propagating.
     */
    private fun isUuid(value: String): Boolean = runCatching { UUID.fromString(value) }.isSuccess

    companion object {
        @JvmStatic
        fun runOnMainThread(function: Function0<*>) {
            // myLooper is null on a thread without a looper, which also takes the scheduled path.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                function.invoke()
                return
            }
            // Off the main thread, the function is wrapped and handed to the main-thread
            // scheduler, so it runs later and the caller does not wait for it.
            MainSchedulers.mainThread().scheduleDirect(MainThreadRunnable(5, function))
        }

        /**
         * Turns values into primitives or strings, prefixes keys with "app_cues_" and
         * drops keys mentioning e-mail or credentials.
         */
        @JvmStatic
        fun sanitizeProperties(map: Map<String, Any>): LinkedHashMap<String, Any> {
            // Strings, numbers and booleans pass through unchanged; an enum becomes its name and
            // any other value its toString, so an enum value PRO becomes "PRO".
            val flattened = map.mapValues { (_, value) ->
                if (value !is String && value !is Number && value !is Boolean) {
                    if (value is Enum<*>) value.name else value.toString()
                } else {
                    value as Serializable
                }
            }
            val prefixed = flattened.mapKeys { (key, _) ->
                if (!key.startsWith("app_cues_")) "app_cues_" + key else key
            }
            val result = LinkedHashMap<String, Any>()
            for ((key, value) in prefixed) {
                // The check ignores case and runs after prefixing, so a key such as "Email"
                // is dropped.
                if (!key.contains("email", ignoreCase = true) && !key.contains("credential", ignoreCase = true)) {
                    // The result keeps the iteration order of the prefixed map. For example,
                    // {"plan": "pro", "userEmail": "x"} yields only app_cues_plan = "pro".
                    result[key] = value
                }
            }
            return result
        }
    }
}
