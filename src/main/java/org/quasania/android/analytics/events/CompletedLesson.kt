/*
 * Models a lesson-completion analytics event, named from one of five ordinal counts and sent only
 * to Braze.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsDestination
import app.analytics5.AnalyticsEvent
import presentation.toSpacedWords

data class CompletedLesson(val completedLessonCount: CompletedLessonCount) : AnalyticsEvent() {

    override fun eventName(): String = "Completed ${completedLessonCount.name.toSpacedWords()} Lesson"

    enum class CompletedLessonCount(val id: Int) {
        FIRST(1),
        SECOND(2),
        THIRD(3),
        FOURTH(4),
        FIFTH(5);

        companion object {
            /**
             * Matches the id against each entry, so any id outside 1 to 5, such as 0 or 6, returns
             * null.
             */
            fun from(id: Int): CompletedLessonCount? {
                return entries.find { it.id == id }
            }
        }
    }

    override fun eventType(): List<AnalyticsDestination> {
        return listOf(
            AnalyticsDestination.Braze
        )
    }

}
