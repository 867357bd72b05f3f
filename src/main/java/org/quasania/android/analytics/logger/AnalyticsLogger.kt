/*
 * Shared contract for analytics loggers, covering the current user id and named events with their
 * properties.
 */
package org.quasania.android.analytics.logger

interface AnalyticsLogger {
  fun setUserId(uuid: String?)
  fun logEvent(eventName: String, properties: Map<String, Any>)
}
