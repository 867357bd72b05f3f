/*
 * Records a sleep-timer action with the media parameters, reporting the action's string id and the
 * duration in whole minutes.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.model.MediaParameters

data class MediaSleepTimer(
  override val mediaParams: MediaParameters,
  val action: SleepTimerAction,
  val sleepDuration: Long,
) : AnalyticsEvent(), MediaParameterEventLog {
  override fun eventName(): String = "Media Sleep Timer"

  /**
   * sleepDuration is treated as milliseconds and divided with integer division, so 150000 reports
   * 2 and anything below 60000 reports 0.
   */
  override fun buildProperties(): Map<String, Any?> {
    return buildMap {
      putAll(mediaParams.properties)
      put("action", action.id)
      // sleep duration is reported in minutes
      put("sleepSetting", sleepDuration / 60000)
    }
  }

  override fun copyWithMediaParams(mediaParams: MediaParameters): AnalyticsEvent =
    copy(mediaParams = mediaParams)

  enum class SleepTimerAction(val id: String) {
    START("start"),
    EXTEND("extend"),
    FINISH("finish"),
    STOP("stop"),
    ;

    companion object {
      /**
       * The id must match exactly; an unknown id such as "pause" falls back to START rather than
       * failing.
       */
      fun from(id: String) = SleepTimerAction.entries.firstOrNull { it.id == id } ?: START
    }
  }
}
