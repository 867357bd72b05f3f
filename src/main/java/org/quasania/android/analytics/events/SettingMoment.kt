/*
 * Reports a change to the moment settings as an analytics event and also updates one user
 * attribute from the same model. Both the event properties and the attribute are read fresh from
 * the wrapped model on each call. The event properties add the start and end times as text and the
 * window length in minutes.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.base.UpdateUserAttributesEvent as EventProperties
import app.week.formatTime as isoTime
import moments.MomentSettingsModel
import kotlinx.datetime.LocalTime

data class SettingMoment(
  val momentsSettingsModel: MomentSettingsModel
) : AnalyticsEvent(), EventProperties {

  override fun buildProperties(): Map<String, Any> = mapOf(
    "value" to momentsSettingsModel.isEnabled.isEnabledProperty(),
    "startTime" to momentsSettingsModel.startTime.formatTime(),
    "endTime" to momentsSettingsModel.endTime.formatTime(),
    "duration" to momentsSettingsModel.startTime.diffInMinutes(momentsSettingsModel.endTime)
  )

  /**
   * Sends the raw Boolean, while the event's "value" property is passed through
   * isEnabledProperty().
   */
  override fun userAttributes(): Map<String, Boolean> = mapOf(
    "moment_activated" to momentsSettingsModel.isEnabled,
  )

  private fun LocalTime.formatTime(): String {
    return isoTime()
  }

  /**
   * Subtracts start from end, so the result is positive when the window ends later in the day:
   * 08:00 to 09:30 gives (34200 - 28800) / 60 = 90.
   */
  private fun LocalTime.diffInMinutes(other: LocalTime): Int {
    val startTime = this.toSecondOfDay()
    val endTime = other.toSecondOfDay()
    val durationInSeconds = endTime - startTime
    // Integer division drops leftover seconds, so 08:00 to 09:30:45 still gives 90.
    return durationInSeconds / 60
  }

  override fun eventName(): String = "Setting Moment"
}
