/*
 * Singleton analytics event whose only property is a constant source of "My Library".
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent

object MediaLoadMoreHistory : AnalyticsEvent() {
  override fun eventName(): String = "Media Load More History"

  override fun buildProperties(): Map<String, String> {
    return mapOf("source" to "My Library")
  }
}
