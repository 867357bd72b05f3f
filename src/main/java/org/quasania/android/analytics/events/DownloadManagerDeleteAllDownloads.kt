/*
 * Singleton analytics event that sends a fixed name and overrides no properties.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent

object DownloadManagerDeleteAllDownloads : AnalyticsEvent() {
  override fun eventName(): String = "Download Manager Delete All Downloads"
}
