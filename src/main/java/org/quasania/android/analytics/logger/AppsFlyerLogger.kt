/*
 * Adds AppsFlyer setup with an event callback, a logging switch, its own id lookup and OneLink
 * listener registration to the shared logger contract.
 */
package org.quasania.android.analytics.logger

import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.OneLinkListener

interface AppsFlyerLogger : AnalyticsLogger {
  fun initialize(logAnalyticsEvent: (AnalyticsEvent) -> Unit)
  fun setIsLogging(isLogging: Boolean)
  fun appsFlyerId(): String?

  fun registerOneLinkListener(listener: OneLinkListener)
  fun unregisterOneLinkListener(listener: OneLinkListener)
}
