/*
 * Declares a Room data-access interface for bookmarked content, with abstract reads, inserts and
 * deletes plus default methods that chain them. The bulk replace methods call a removal and then
 * insert the given list, in both suspend and blocking forms. The add methods build a
 * BookmarkedEntity whose contentSource is looked up by the BookmarkType's name and whose updatedAt
 * comes from ImageSources.now(). Id-list deletes are split by BatchFetcher in the suspend path or
 * into chunks of 700 in the blocking path.
 */
package app.cache.query

import androidx.room.Dao
import app.batch.BatchFetcher
import bookmark.BookmarkType
import app.entity.BookmarkedEntity
import app.entity.ContentSource
import fw.g_2
import time.ImageSources
import wb.j_2

@Dao
interface BookmarkDao {

    /**
     * Suspend counterpart of removeFavoriteBookmarks: the removal call comes before
     * insertBookmarkEntities.
     */
    suspend fun removeBookmarkEntitiesSuspend(bookmarks: List<*>) {
        removeBookmarkEntitiesFlow()
        insertBookmarkEntities(bookmarks)
    }

    fun removeFavoriteBookmarks(favorites: List<*>) {
        clearBookmarks()
        insertBookmarks(favorites)
    }

    suspend fun deleteBookmarkSuspend(id: String) {
        deleteBookmarkEntity(id)
    }

    /**
     * ContentSource.valueOf(type.name) needs a ContentSource constant with exactly the
     * BookmarkType's name; otherwise valueOf throws IllegalArgumentException before insertBookmark
     * is reached.
     */
    fun addBookmark(id: String, type: BookmarkType) {
        insertBookmark(
            BookmarkedEntity(
                contentId = id,
                contentSource = ContentSource.valueOf(type.name),
                updatedAt = ImageSources.now()
            )
        )
    }

    /**
     * Suspend version of addBookmark, with the same name lookup and timestamp.
     */
    suspend fun addBookmarkSuspend(contentId: String, bookmarkType: BookmarkType) {
        insertBookmarkEntity(
            BookmarkedEntity(
                contentId = contentId,
                contentSource = ContentSource.valueOf(bookmarkType.name),
                updatedAt = ImageSources.now()
            )
        )
    }

    // ================ Bookmark entity ================

    suspend fun removeBookmarkEntitiesFlow()


    suspend fun insertBookmarkEntities(bookmarks: List<*>)

    /**
     * Passes the whole id list to BatchFetcher.forEachBatchSafe, which calls
     * removeBookmarkEntitiesWithIdsFlow for the batches it forms.
     */
    suspend fun removeBookmarkEntitiesWithIdsBatched(ids: ArrayList<String>) {
        BatchFetcher.forEachBatchSafe(ids, ::removeBookmarkEntitiesWithIdsFlow)
    }

    suspend fun removeBookmarkEntitiesWithIdsFlow(ids: List<String>)


    fun getBookmarksFlowByType(contentSource: Int): g_2<*>

    fun insertBookmark(bookmark: BookmarkedEntity)

    suspend fun deleteBookmarkEntity(id: String)

    // Delete bookmark
    fun removeBookmarkById(id: String) {
        deleteBookmark(id)
    }

    fun deleteBookmark(id: String)

    suspend fun loadBookmarks(): List<*>

    fun removeBookmarkEntitiesForIds(ids: ArrayList<String>) {
        // Delete in chunks of 700 ids per statement
        if (ids.isNotEmpty()) {
            // For 701 ids, chunked(700) yields a batch of 700 and a batch of 1, each a separate
            // delete call; the isNotEmpty guard means an empty list makes no call.
            val batches = ids.chunked(700)
            for (batch in batches) removeBookmarkEntitiesWithIds(batch)
        }
    }

    fun clearBookmarks()

    fun getBookmarksFlow(contentSource: Int): g_2<*>

    fun getBookmarksSource(contentSource: Int): j_2<*>

    fun insertBookmarks(bookmarks: List<*>)

    fun getBookmarkFlowByType(contentSource: Int): g_2<*>

    fun getBookmarkSource(contentSource: Int): j_2<*>

    // Deletes
    fun removeBookmarkEntitiesWithIds(ids: List<String>)

    suspend fun insertBookmarkEntity(bookmark: BookmarkedEntity)

    fun getBookmarkCount(contentSource: Int): j_2<*>

    fun getBookmarkList(): List<BookmarkedEntity>
}
