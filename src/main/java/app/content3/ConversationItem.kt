/*
 * Wraps one course item with its parent id, last-played instant and optional image as a
 * ContentItem, the conversation entry built into up-next data.
 */
package app.content3

import app.bookmark2.BookmarkedItem
import app.bookmark2.CourseItem
import kotlinx.datetime.Instant

data class ConversationItem(val playableContentModel: CourseItem, val parentId: String, val lastPlayedAt: Instant, val imageUri: String?) :
    ContentItem() {

    /**
     * The title is the parentId string, which the content use case fills from the course model's
     * name.
     */
    override fun getTitle(): String {
        return parentId
    }

    override fun getArticle(): Instant {
        return lastPlayedAt
    }

    override fun getAuthor(): BookmarkedItem? {
        return playableContentModel
    }

    override fun toString(): String {
        return "Conversation(playableContentModel=$playableContentModel, parentId=$parentId, lastPlayedAt=$lastPlayedAt, imageUri=$imageUri)"
    }
}
