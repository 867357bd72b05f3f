/*
 * Fans analytics events and user attributes out to Amplitude, Braze, AppsFlyer, Firebase and the
 * cueManager bridge. logEvent runs each event through the middleware, which yields a Single of an
 * event list, and pushes that Single into a PublishProcessor. initialize must run first, because a
 * PublishProcessor delivers only to current subscribers and anything pushed earlier is dropped.
 * The one subscriber unpacks the lists in order and hands each event to logAnalyticsEvent, which
 * always reports to Firebase and, when logging is enabled, applies the event's user attributes and
 * routes it by destination flags. User attributes are split per backend by mapUserAttributes
 * before being sent.
 */
package org.quasania.android.analytics

import android.content.Context

import com.appsflyer.AppsFlyerLib

import app.analytics5.AnalyticsDestination
import app.analytics5.AnalyticsEvent as LogEvent
import app.analytics5.AnalyticsPayload as SearchEvent
import app.analytics5.SearchResultSelectedEvent
import app.analytics5.AnalyticsEventFlag
import org.quasania.android.analytics.base.FirebaseCustomNameEvent as FirebaseNamedEvent
import org.quasania.android.analytics.base.UpdateUserAttributesEvent

import app.search.SearchHistoryUseCase
import app.search.Params as SearchParams

import app.seldevel.SeldevelBridge
import app.week.formatInstant
import kotlinx.datetime.Instant
import io.IoExperimentProvider
import app.markers3.InjectionMarker
import app.network.NetworkManager
import app.util3.subscribeWithError

import org.quasania.android.analytics.events.Logout
import org.quasania.android.analytics.events.SettingNotification
import org.quasania.android.analytics.events.TrackedError
import org.quasania.android.analytics.logger.AmplitudeLogger
import org.quasania.android.analytics.logger.AppsFlyerLogger
import org.quasania.android.analytics.logger.BrazeLogger
import org.quasania.android.analytics.logger.FirebaseLogger
import org.quasania.android.analytics.middleware.AnalyticsMiddleware
import org.quasania.android.analytics.model.DarkModeUserAttribute
import org.quasania.android.analytics.model.IntroductoryCourseProgress
import org.quasania.android.analytics.store.StoreChecker
import org.quasania.presentation.common.models.user.UserViewItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.processors.PublishProcessor
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers

import timber.log.Timber

/**
 * flowMigrationGate is cast to IoExperimentProvider whenever the flow attribute is built, so it
 * must implement that interface or setUser throws ClassCastException.
 */
class AnalyticsManagerImpl(
	private val context: Context,
	private val networkManager: NetworkManager,
	private val sendSearchEvent: SearchHistoryUseCase,
	private val analyticsMiddleware: AnalyticsMiddleware,
	private val amplitudeLogger: AmplitudeLogger,
	private val brazeLogger: BrazeLogger,
	private val appsFlyerLogger: AppsFlyerLogger,
	private val firebaseLogger: FirebaseLogger,
	private val cueManager: SeldevelBridge,
	private val flowMigrationGate: InjectionMarker,
) : AnalyticsManager {

	/**
	 * Per-backend split of one attribute map: Amplitude values get formatted timestamps, Braze
	 * values keep raw Instants, and increaseProperties holds counters to bump rather than values
	 * to set.
	 */
	data class UserAttributes(
		val amplitude: Map<String, Any?>,
		val braze: Map<String, Any?>,
		val increaseProperties: Map<String, Int>,
	)

	/**
	 * Used only by initialize, to run logger setup on the IO dispatcher instead of the calling
	 * thread.
	 */
	private val ioScope by lazy { CoroutineScope(Dispatchers.IO) }

	// Logging is enabled only where Google Play is available
	private val isLoggingEnabled by lazy { hasAndroidStore() && !"prod".startsWith("prodToken") }

	private val compositeDisposable = CompositeDisposable()
	/**
	 * Each item is a Single from the middleware that resolves to the events to dispatch.
	 */
	private var eventSubject: PublishProcessor<Single<List<LogEvent>>> = PublishProcessor.create()

	override fun setupBrazeInbox(isEnabled: Boolean) {
		brazeLogger.setupBrazeInbox(isEnabled)
	}

	override fun flushEvents() {
		Timber.d("Flash events")
		brazeLogger.flashEvents()
	}

	/**
	 * AppsFlyer is set up synchronously, but the other loggers start on IO and may still be
	 * initializing when the first queued events are dispatched.
	 */
	override fun initialize() {
		setupAppsFlyer()
		ioScope.launch {
			initializeLoggers()
		}

		processNextEvent()
	}

	private fun hasAndroidStore() = StoreChecker.hasGooglePlay(context)

	private fun initializeLoggers() {
		amplitudeLogger.initialize()
		brazeLogger.initialize()
		cueManager.initialize()
	}

	/**
	 * Nothing is sent here; the middleware's Single is only queued, and it is dropped if
	 * processNextEvent has not subscribed yet.
	 */
	override fun logEvent(event: LogEvent) {
		eventSubject.onNext(analyticsMiddleware.interceptEvent(event))
	}

	/**
	 * Subscribing on the main-thread scheduler posts the work, so logEvent runs on the main thread
	 * after the current call returns, even when the caller is already on it.
	 */
	override fun logEventAsynchronously(event: LogEvent) {
		val disposable = Single.just(event)
			.subscribeOn(AndroidSchedulers.mainThread())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe({ logEvent(event) }, { Timber.e(it) })
		compositeDisposable += disposable
	}

	/**
	 * Only SearchResultSelectedEvent is handled; any other payload type is silently ignored.
	 */
	override fun logSearchEvent(event: SearchEvent) {
		if (event is SearchResultSelectedEvent) {
			val params = SearchParams(event.objectID, event.query, event.position, event.queryID)
			val sendEvent = sendSearchEvent.buildFlowFor(params)
			val disposable = sendEvent
				.subscribeOn(Schedulers.computation())
				.observeOn(Schedulers.computation())
			compositeDisposable += disposable.subscribeWithError("AnalyticsManager, logSearchEvent")
		}
	}

	/**
	 * Logout goes straight to logAnalyticsEvent, skipping the middleware and queue, so it is sent
	 * before the IDs are cleared and Firebase still gets user_uuid from amplitudeLogger.
	 */
	override fun logout() {
		logAnalyticsEvent(Logout)
		appsFlyerLogger.setUserId(null)
		amplitudeLogger.setUserId(null)
		cueManager.setUserId(null)
	}

	override fun registerOneLinkListener(listener: OneLinkListener) {
		appsFlyerLogger.registerOneLinkListener(listener)
	}

	/**
	 * The same uuid is set on every backend; these values go out directly and do not pass through
	 * mapUserAttributes.
	 */
	override fun setUser(user: UserViewItem) {
		Timber.d("Updating amplitude uuid ${user.uuid}")
		val userId = user.uuid
		setAmplitudeUserId(userId)

		brazeLogger.setUserId(userId)
		brazeLogger.logUserAttribute(flowMigrationAttributes())
		brazeLogger.logUserAttribute(
			mapOf(
				AnalyticsUserAttributeKey.MindfulDays.key to user.stats.activeDays,
				AnalyticsUserAttributeKey.MindfulMinutes.key to user.stats.totalMinutesFormatted,
				AnalyticsUserAttributeKey.PracticeMinutes.key to user.stats.practiceMinutesFormatted,
				AnalyticsUserAttributeKey.TotalSessions.key to user.stats.sessionsFormatted,
				AnalyticsUserAttributeKey.DailyDuration.key to user.dailyDuration.value
			)
		)

		firebaseLogger.setUserId(userId)
		firebaseLogger.identifyUser(user)

		appsFlyerLogger.setUserId(userId)

		cueManager.setUserId(userId)
		cueManager.logUserAttribute(seldevelUserProperties(user))
	}

	override fun unreadContentCardUpdates() = brazeLogger.unreadContentCardUpdates()

	override fun unregisterOneLinkListener(listener: OneLinkListener) {
		appsFlyerLogger.unregisterOneLinkListener(listener)
	}

	override fun updateCompletedCoursesCount(courses: Int) {
		val attributes = mapOf(
			AnalyticsUserAttributeKey.OtherCoursesCompleted.key to courses
		)
		setUserAttributes(attributes)
	}

	override fun updateDarkModeSettings(darkModeUserAttribute: DarkModeUserAttribute) {
		val attributes = mapOf(
			"dark_mode" to darkModeUserAttribute.value
		)
		setUserAttributes(attributes)
	}

	override fun updateIntroductoryCourseProgress(introductoryCourseProgress: IntroductoryCourseProgress) {
		val attributes = mapOf(
			AnalyticsUserAttributeKey.IntroDaysCompleted.key to introductoryCourseProgress.introDaysCompleted,
			AnalyticsUserAttributeKey.IntroSessionsCompleted.key to introductoryCourseProgress.introSessionsCompleted,
			AnalyticsUserAttributeKey.IntroSessionsPercentCompleted.key to introductoryCourseProgress.introPercentCompleted
		)
		setUserAttributes(attributes)
	}

	/**
	 * Calls the AppsFlyer singleton directly with the application context instead of going through
	 * appsFlyerLogger.
	 */
	override fun updateServerUninstallToken(token: String) {
		AppsFlyerLib.getInstance().updateServerUninstallToken(context.applicationContext, token)
	}

	/**
	 * Braze is updated at once, while the SettingNotification event is only queued and dispatched
	 * later.
	 */
	override fun updateSystemNotificationSettings(isEnabled: Boolean) {
		brazeLogger.updateSystemNotificationSettings(isEnabled)
		logEvent(SettingNotification(isEnabled))
	}

	override fun updateUserAttributes(attributes: Map<String, Any?>) {
		setUserAttributes(attributes)
	}

	override fun appsFlyerId(): String? = appsFlyerLogger.appsFlyerId()

	override fun trackError(
		message: String?,
		exceptionId: String,
		stacktrace: List<String>,
		domain: String,
		cycleDefinition: String,
	) {
		logEvent(TrackedError(message, exceptionId, stacktrace, domain, cycleDefinition))
	}

	/**
	 * Copies the properties so adding network_status leaves the event's own map unchanged;
	 * connectivity is read at dispatch time, not when logEvent was called.
	 */
	private fun logAmplitudeEvent(event: LogEvent) {
		val eventProperties = event.eventProperties().toMutableMap()
		val onlineStatus = if (networkManager.isOnline()) "online" else "offline"
		eventProperties["network_status"] = onlineStatus
		amplitudeLogger.logEvent(event.eventName(), eventProperties)
	}

	/**
	 * Firebase receives every event regardless of isLoggingEnabled; the destination checks are
	 * independent, so one event can reach several backends.
	 */
	private fun logAnalyticsEvent(event: LogEvent) {
		trackFirebaseEvent(
			event = if (event is FirebaseNamedEvent) {
				event.eventFirebaseName()
			} else {
				event.eventName()
			},
			removeAfPrefix = false,
			params = event.eventProperties()
		)
		if (isLoggingEnabled) {
			setEventUserAttributes(event)
			if (event.isType(AnalyticsDestination.Amplitude)) {
				logAmplitudeEvent(event)
			}

			if (event.isType(AnalyticsDestination.Braze)) {
				logBrazeEvent(event)
			}

			if (event.isType(AnalyticsDestination.AppsFlyer)) {
				logAppsFlyerEvent(event)
			}

			if (event.isType(AnalyticsDestination.Seldevel)) {
				logSeldevelEvent(event)
			}
		}
	}

	/**
	 * Same network_status enrichment as Amplitude, passed to the bridge as a LinkedHashMap copy.
	 */
	private fun logSeldevelEvent(event: LogEvent) {
		val eventProperties = event.eventProperties().toMutableMap()
		val onlineStatus = if (networkManager.isOnline()) "online" else "offline"
		eventProperties["network_status"] = onlineStatus
		cueManager.trackEvent(event.eventName(), LinkedHashMap(eventProperties))
	}

	private fun logBrazeEvent(event: LogEvent) {
		val eventProperties = event.eventProperties().toMutableMap()
		val onlineStatus = if (networkManager.isOnline()) "online" else "offline"
		eventProperties["network_status"] = onlineStatus
		brazeLogger.logEvent(event.eventName(), eventProperties)
	}

	/**
	 * Besides AppsFlyer, this sends a second, property-free Firebase event. With removeAfPrefix
	 * set, "af_complete_registration" becomes "complete registration".
	 */
	private fun logAppsFlyerEvent(event: LogEvent) {
		appsFlyerLogger.setIsLogging(isLoggingEnabled)
		if (!isLoggingEnabled) {
			return
		}
		appsFlyerLogger.logEvent(
			eventName = event.eventName(),
			properties = event.eventProperties()
		)
		trackFirebaseEvent(
			event = event.eventName(),
			removeAfPrefix = true,
			params = null
		)
	}

	/**
	 * Example: {joined: Instant, opened: flag, x: 3} gives amplitude {joined: formatted, x: 3},
	 * braze {joined: Instant, x: 3}, increaseProperties {opened: 1}. Null values fall to the else
	 * branch and are sent as null to both backends.
	 */
	private fun mapUserAttributes(userAttributes: Map<String, Any?>): UserAttributes {
		val amplitudeAttributes = mutableMapOf<String, Any?>()
		val brazeAttributes = mutableMapOf<String, Any?>()
		val increaseProperties = mutableMapOf<String, Int>()

		userAttributes.map { (key, value) ->
			when (value) {
				is Instant -> {
					brazeAttributes[key] = value
					amplitudeAttributes[key] = value.formatInstant()
				}

				is AnalyticsEventFlag -> {
					increaseProperties[key] = 1
				}
				else -> {
					amplitudeAttributes[key] = value
					brazeAttributes[key] = value
				}
			}
		}
		return UserAttributes(
			amplitude = amplitudeAttributes,
			braze = brazeAttributes,
			increaseProperties = increaseProperties
		)
	}

	/**
	 * Each list holds exactly one event, because processNextEvent rewraps events singly.
	 */
	private fun processEvent(events: List<LogEvent>) = events.forEach {
		logAnalyticsEvent(it)
	}

	/**
	 * concatMap waits for each middleware Single to finish before starting the next, keeping
	 * events in logEvent order. An error ends the subscription, so later events are dropped until
	 * initialize runs again.
	 */
	private fun processNextEvent() {
		// The event stream is subscribed to only once
		if (eventSubject.hasSubscribers()) return
		val disposable = eventSubject
			.concatMap { it.flattenAsFlowable { events -> events } }
			.map { listOf(it) }
			.subscribe({ processEvent(it) }, { Timber.e(it) })

		compositeDisposable += disposable
	}

	/**
	 * The flow experiment attribute is logged after the ID is set, so it attaches to the new user.
	 */
	private fun setAmplitudeUserId(userId: String) {
		amplitudeLogger.setUserId(userId)
		amplitudeLogger.logUserAttribute(flowMigrationAttributes())
	}

	// Applies the user attributes carried by the event, if any
	private fun setEventUserAttributes(event: LogEvent) {
		// Only events with user attributes carry them; a null result sets nothing.
		if (event is UpdateUserAttributesEvent) {
			event.userAttributes()?.let { setUserAttributes(it) }
		}
	}

	// Reports the user's Flow IO experiment variant
	private fun flowMigrationAttributes(): Map<String, Any> = mapOf(
		FLOW_IO_PROPERTY to if ((flowMigrationGate as IoExperimentProvider).isIoExperimentBucket) "flow" else "control"
	)

	@Suppress("ktlint:standard:property-naming")
	private companion object {
		@Deprecated("Flow IO experiment attribute")
		const val FLOW_IO_PROPERTY = "android_flow_io_experiment_variant"
	}

	/**
	 * Amplitude and the bridge get the same map with formatted timestamps, Braze gets raw
	 * Instants, and each flag counter is incremented by 1 on all three. The bridge's increment
	 * call takes value before key.
	 */
	private fun setUserAttributes(attributes: Map<String, Any?>) {
		Timber.d("Set user attributes $attributes")
		val userAttributes = mapUserAttributes(attributes)
		amplitudeLogger.logUserAttribute(userAttributes.amplitude)

		// Seldevel receives the same values as Amplitude, including formatted timestamps.
		cueManager.logUserAttribute(userAttributes.amplitude)

		brazeLogger.logUserAttribute(userAttributes.braze)

		userAttributes.increaseProperties.forEach { (key, value) ->
			amplitudeLogger.incrementUserAttribute(key, value)
			cueManager.incrementAttribute(value, key)
			brazeLogger.incrementUserAttribute(key, value)
		}
	}

	/**
	 * AppsFlyer callbacks go straight to logAnalyticsEvent, bypassing the middleware and the event
	 * queue.
	 */
	private fun setupAppsFlyer() {
		appsFlyerLogger.initialize(::logAnalyticsEvent)
	}

	/**
	 * replace removes every "af_" occurrence, not only a leading one. Params are copied, and
	 * user_uuid is taken from amplitudeLogger, overwriting any user_uuid key in params; with null
	 * params only user_uuid is sent.
	 */
	private fun trackFirebaseEvent(
		event: String,
		removeAfPrefix: Boolean,
		params: Map<String, Any>?,
	) {
		var eventName = event
		if (removeAfPrefix) {
			eventName = eventName.replace("af_", "").replace("_", " ")
		}
		val allParams: MutableMap<String, Any> = mutableMapOf()
		if (params != null) {
			allParams.putAll(params)
		}
		val uuid = amplitudeLogger.userId
		if (uuid != null) {
			allParams["user_uuid"] = uuid
		}
		firebaseLogger.logEvent(eventName, allParams)
	}

	/**
	 * Uses the same stats keys as the Braze map in setUser, plus subscription flags. joinedAt is
	 * formatted to a string first, so the bridge gets text rather than an Instant.
	 */
	private fun seldevelUserProperties(user: UserViewItem): Map<String, Any?> {
		val stats = user.stats
		val joinedAtIso = user.joinedAt.formatInstant()
		return mapOf(
			AnalyticsUserAttributeKey.MindfulDays.key to stats.activeDays,
			AnalyticsUserAttributeKey.MindfulMinutes.key to stats.totalMinutesFormatted,
			AnalyticsUserAttributeKey.PracticeMinutes.key to stats.practiceMinutesFormatted,
			AnalyticsUserAttributeKey.TotalSessions.key to stats.sessionsFormatted,
			AnalyticsUserAttributeKey.DailyDuration.key to user.dailyDuration.value,
			"is_subscribed" to user.isSubscribed,
			"is_trial_subscription" to user.isTrialSubscription,
			"is_paid_subscriber" to user.isPaidSubscriber,
			"is_new_account" to user.isNewAccount,
			"joined_at" to joinedAtIso
		)
	}
}
