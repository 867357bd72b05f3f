/*
 * Analytics event for finishing an intro meditation, sent only to Braze, whose name is built from
 * the enum constant's spelled-out title.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import app.analytics5.AnalyticsDestination

data class CompletedIntroMeditation(val introNumber: IntroMeditationNumber) : AnalyticsEvent() {
  override fun eventName(): String = "Completed ${introNumber.meditationTitle()}"

  override fun eventType(): List<AnalyticsDestination> {
    return listOf(AnalyticsDestination.Braze)
  }

  override fun isEnabledProperty(isEnabled: Boolean): String =
      super.isEnabledProperty(isEnabled)

  enum class IntroMeditationNumber(val id: Int) {
    DAY_ONE(1),
    DAY_TWO(2),
    DAY_THREE(3),
    DAY_FOUR(4),
    DAY_FIVE(5),
    DAY_TEN(10),
    DAY_TWENTY_EIGHT(28),
    DAY_THIRTY(30),
    DAY_FIFTY(50),
    ;

    // Underscores become spaces, then each word is title-cased, so DAY_TWENTY_EIGHT gives "Day
    // Twenty Eight" and the event name "Completed Day Twenty Eight".
    fun meditationTitle(): String =
        name.replace("_", " ").lowercase().split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.titlecase() } }

    companion object {
      /**
       * This is a linear lookup by id, and any id not listed, such as 6, returns null.
       */
      fun from(id: Int): IntroMeditationNumber? {
        return values().find { it.id == id }
      }
    }
  }
}
