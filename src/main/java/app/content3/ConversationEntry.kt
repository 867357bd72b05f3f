package app.content3

import course2.CourseModel
import kotlinx.datetime.Instant as Timestamp

/**
 * Pairs a conversation course with when it was last played.
 */
data class ConversationEntry(val conversation: CourseModel, val lastPlayedAt: Timestamp) : ContentSummary() {

    override fun getArticle(): Timestamp {
        return lastPlayedAt
    }

    override fun toString(): String {
        return "Conversation(conversation=$conversation, lastPlayedAt=$lastPlayedAt)"
    }

}
