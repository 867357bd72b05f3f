/*
 * Builds a completion event for a live event. Name, hash and speakers are always sent, event_type
 * is fixed to "live", and duration is sent only when it is non-null.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent

data class EventCompleted(
  val nameLive: String,
  val eventHashLive: String,
  val speakers: String,
  val duration: Long?,
) : AnalyticsEvent() {

  override fun eventName(): String {
    return "Event Completed"
  }

  override fun buildProperties(): Map<String, Any> {
    val map = mutableMapOf<String, Any>()
    map.putAll(
      mapOf(
        "name" to nameLive,
        "event_type" to "live",
        "event_hash" to eventHashLive,
      )
    )
    map["speakers"] = speakers

    duration?.let {
      map["duration"] = duration
    }

    return map
  }
}
