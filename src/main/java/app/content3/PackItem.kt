/*
 * Holds one pack's first learning unit as the playable entry, together with a display string, the
 * last-played instant, an optional image and the whole pack model, as a ContentItem.
 */
package app.content3

import app.bookmark2.BookmarkedItem
import app.bookmark2.CourseItem
import app.category.PackModel
import kotlinx.datetime.Instant

data class PackItem(val playableContentModel: CourseItem, val parentId: String, val lastPlayedAt: Instant, val imageUri: String?, val packModel: PackModel) :
    ContentItem() {
    /**
     * parentId holds the pack's name as set by the content use case, so the title shown is that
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
        return "Pack(playableContentModel=$playableContentModel, parentId=$parentId, lastPlayedAt=$lastPlayedAt, imageUri=$imageUri, packModel=$packModel)"
    }
}
