/*
 * Pairs a course model with the instant it was last played and returns that instant from
 * getArticle as a ContentSummary.
 */
package app.content3

import course2.CourseModel
import kotlinx.datetime.Instant

data class ConversationEntry(val conversation: CourseModel, val lastPlayedAt: Instant) : ContentSummary() {

    override fun getArticle(): Instant {
        return lastPlayedAt
    }

    override fun toString(): String {
        return "Conversation(conversation=$conversation, lastPlayedAt=$lastPlayedAt)"
    }

}
