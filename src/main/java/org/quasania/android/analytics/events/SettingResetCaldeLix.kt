/*
 * Property-less event whose reported name is "Settings Reset Intro Course".
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent

object SettingResetCaldeLix : AnalyticsEvent() {
  override fun eventName(): String = "Settings Reset Intro Course"
}
