/*
 * Analytics event for a played moment backup that carries id and title as properties, with
 * destinations left to the base class.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent

data class MomentBackupPlayed(
    val id: String,
    val title: String,
) : AnalyticsEvent() {

  override fun buildProperties() = mapOf(
      "id" to id,
      "title" to title,
  )

  override fun eventName() = "Moment Backup played"
  override fun isEnabledProperty(isEnabled: Boolean): String =
      super.isEnabledProperty(isEnabled)
}
