/*
 * Analytics event that reports whether an activated moment had expired, along with its share
 * token.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent

data class MediaMomentActivate(
  val expired: Boolean,
  val shareToken: String?,
) : AnalyticsEvent() {
  override fun eventName(): String {
    return "Media Moment Activate"
  }

  override fun buildProperties(): Map<String, Any> {
    // A null token is sent as the literal "noShareToken", so the key is always present.
    return mapOf(
      "expired" to expired,
      "shareToken" to (shareToken ?: "noShareToken"),
    )
  }
}
