/*
 * Data-object analytics event that sends a fixed name and overrides no properties.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent

data object LibraryMigrationBegin : AnalyticsEvent() {
  override fun eventName(): String {
    return "Library Migration Begin"
  }
}
