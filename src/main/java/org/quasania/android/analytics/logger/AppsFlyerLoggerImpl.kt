package org.quasania.android.analytics.logger

import android.content.Context
import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.OneLinkListener
import timber.log.Timber
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Stand-in for the AppsFlyer logger. The AppsFlyer SDK served here cannot start under Robolectric:
 * its init needs AppsFlyer's licence-verification classes (com.appsflyer.lvl), which no registry
 * serves. This keeps the logger's contract without the SDK: events are written to the log, no
 * install attribution or link is ever resolved (so no listener is called), and there is no
 * AppsFlyer id.
 */
class AppsFlyerLoggerImpl(
    private val context: Context,
) : AppsFlyerLogger {
    private val oneLinkListeners = CopyOnWriteArraySet<OneLinkListener>()
    private var isLogging = true

    override fun initialize(logAnalyticsEvent: (AnalyticsEvent) -> Unit) {
        Timber.d("AppsFlyer stand-in: no attribution is resolved")
    }

    override fun setIsLogging(isLogging: Boolean) {
        this.isLogging = isLogging
    }

    override fun appsFlyerId(): String? = null

    override fun registerOneLinkListener(listener: OneLinkListener) {
        oneLinkListeners.add(listener)
    }

    override fun unregisterOneLinkListener(listener: OneLinkListener) {
        oneLinkListeners.remove(listener)
    }

    override fun setUserId(uuid: String?) {
        Timber.d("AppsFlyer stand-in: user id $uuid")
    }

    override fun logEvent(eventName: String, properties: Map<String, Any>) {
        if (isLogging) Timber.d("AppsFlyer stand-in: event $eventName $properties")
    }
}
