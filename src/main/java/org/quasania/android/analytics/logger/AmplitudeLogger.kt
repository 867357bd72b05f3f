/*
 * Adds Amplitude-only calls to the shared logger contract: a setup step, user attribute writes and
 * counter increments.
 */
package org.quasania.android.analytics.logger

interface AmplitudeLogger : AnalyticsLogger {
  val userId: String?

  fun incrementUserAttribute(attribute: String, value: Int)
  fun initialize()
  fun logUserAttribute(userAttributes: Map<String, Any?>)
}
