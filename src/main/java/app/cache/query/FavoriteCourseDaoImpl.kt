/*
 * Stores bookmarked entries in the favorite_course table behind BookmarkDao. Each read builds a
 * FavoriteQueries block whose last argument selects the query and hands it, with the table name,
 * to QualifierFactory.createFlow. The read then either returns that QueryFlow directly or wraps it
 * and publishes it as an RxStream on the database's query context. Writes are passed to
 * DatabaseCalls as callback objects holding this DAO, an id or the entities, and most come in a
 * blocking and a suspending form with different variant numbers. The companion maps stored text
 * back to ContentSource.
 */
package app.cache.query

import androidx.glance.appwidget.protobuf.DatabaseCalls
import app.database.Database
import app.entity.BookmarkedEntity
import app.entity.ContentSource
import app.favorites.FavoriteQueries
import app.flows.QueryFlow
import helpers.Helpers
import app.publisher.FlowPublisher
import app.reactive.RxStream
import app.text.HashCombiner
import app.ui.compose7.QualifierFactory
import kotlin.coroutines.CoroutineContext

class FavoriteCourseDaoImpl(val db: Database) : BookmarkDao {
    /**
     * Suspending call with the same flag pair as the other writes here; clearBookmarks runs
     * DailyAudioAdapter in blocking form with a different variant number.
     */
    override suspend fun removeBookmarkEntitiesFlow() {
        DatabaseCalls.performSuspending(db, false, true, DailyAudioAdapter(5))
    }

    val entityAdapter: CompletionScreenItem = CompletionScreenItem(8, this)

    override fun getBookmarksFlowByType(type: Int): RxStream<List<BookmarkedEntity>?> {
        val tableNames = arrayOf("favorite_course")
        val block = FavoriteQueries(type, this, 5)
        val queryFlow = QualifierFactory.createFlow(db, false, tableNames, block)
        val wrappedFlow = FlowWrapper(queryFlow, 29)
        val context: CoroutineContext = db.getQueryContext()
        // Exposes the table-observing flow as a reactive stream on the query context.
        return Helpers.checkNotNullResult(FlowPublisher(0, context, wrappedFlow), "toFlowable(...)")
    }

    /**
     * Blocking counterpart of insertBookmarkEntity; both hand this DAO and the entity to
     * EnumConverters and differ only in the variant, 0 here and 1 there.
     */
    override fun insertBookmark(bookmarkedEntity: BookmarkedEntity) {
        DatabaseCalls.performBlocking(db, false, true, EnumConverters(this, bookmarkedEntity, 0))
    }

    override suspend fun deleteBookmarkById(id: String) {
        DatabaseCalls.performSuspending(db, false, true, CacheOwner(id, 5))
    }

    /**
     * Despite its name this deletes: the SQL starts as "DELETE FROM favorite_course WHERE id in
     * (", buildStringFromListSize completes it from the list's size and closes it with ")", and
     * IdListStatement receives both the SQL and the ids.
     */
    override suspend fun loadBookmarks(list: List<String>) {
        val sql = Helpers.buildStringFromListSize(list,
            HashCombiner.builderOf("DELETE FROM favorite_course WHERE id in ("), ")", "toString(...)"
        )
        DatabaseCalls.performSuspending(db, false, true, IdListStatement(sql, list, 5))
    }


    override fun clearBookmarks() {
        DatabaseCalls.performBlocking(db, false, true, DailyAudioAdapter(6))
    }

    override fun getBookmarksFlow(type: Int): RxStream<List<BookmarkedEntity>?> {
        val tableNames = arrayOf("favorite_course")
        val block = FavoriteQueries(type, this, 3)
        val queryFlow = QualifierFactory.createFlow(db, false, tableNames, block)
        val wrappedFlow = FlowWrapper(queryFlow, 29)
        val context: CoroutineContext = db.getQueryContext()
        return Helpers.checkNotNullResult(FlowPublisher(0, context, wrappedFlow), "toFlowable(...)")
    }

    override suspend fun removeBookmarkEntitiesWithIds2(favorites: List<BookmarkedEntity>) {
        DatabaseCalls.performSuspending(db, false, true, ProgramAdapter(this, favorites, 0))
    }

    /**
     * Blocking counterpart of loadBookmarks; it starts the same DELETE text through
     * newBuilderWithList instead, then runs IdListStatement with variant 4 rather than 5.
     */
    override fun deleteBookmarks(list: List<String>) {
        val sql = Helpers.buildStringFromListSize(list,
            Helpers.newBuilderWithList(list, "ids", "DELETE FROM favorite_course WHERE id in ("), ")", "toString(...)"
        )
        DatabaseCalls.performBlocking(db, false, true, IdListStatement(sql, list, 4))
    }


    /**
     * Returns the QueryFlow itself, without the FlowWrapper and FlowPublisher step used by the
     * RxStream methods.
     */
    override fun getBookmarksSource(type: Int): QueryFlow<List<BookmarkedEntity>?> {
        val tableNames = arrayOf("favorite_course")
        val block = FavoriteQueries(type, this, 7)
        return QualifierFactory.createFlow(db, false, tableNames, block)
    }

    override fun getBookmarkFlowByType(type: Int): RxStream<BookmarkedEntity?> {
        val tableNames = arrayOf("favorite_course")
        val block = FavoriteQueries(type, this, 4)
        val queryFlow = QualifierFactory.createFlow(db, false, tableNames, block)
        val wrappedFlow = FlowWrapper(queryFlow, 29)
        val context: CoroutineContext = db.getQueryContext()
        return Helpers.checkNotNullResult(FlowPublisher(0, context, wrappedFlow), "toFlowable(...)")
    }

    override fun removeBookmarkEntities(favorites: List<BookmarkedEntity>) {
        DatabaseCalls.performBlocking(db, false, true, ProgramAdapter(this, favorites, 1))
    }

    override fun getBookmarkSource(type: Int): QueryFlow<BookmarkedEntity?> {
        val tableNames = arrayOf("favorite_course")
        val block = FavoriteQueries(type, this, 2)
        return QualifierFactory.createFlow(db, false, tableNames, block)
    }

    /**
     * Follows the same table and block pattern but yields an Int flow, selected by variant 6.
     */
    override fun getBookmarkCount(type: Int): QueryFlow<Int> {
        val tableNames = arrayOf("favorite_course")
        val block = FavoriteQueries(type, this, 6)
        return QualifierFactory.createFlow(db, false, tableNames, block)
    }

    override suspend fun insertBookmarkEntity(bookmarkedEntity: BookmarkedEntity) {
        DatabaseCalls.performSuspending(db, false, true, EnumConverters(this, bookmarkedEntity, 1))
    }

    override fun deleteBookmarkEntity(id: String) {
        DatabaseCalls.performBlocking(db, false, true, CacheOwner(id, 4))
    }

    companion object {
        /**
         * Matching is exact and case-sensitive: "Course" maps to ContentSource.Course, while
         * "course" or " Course" throw IllegalArgumentException naming the value.
         */
        @JvmStatic
        fun toContentSource(value: String): ContentSource = when (value) {
            "Course" -> ContentSource.Course
            "Program" -> ContentSource.Program
            "Moment" -> ContentSource.Moment
            "Playlist" -> ContentSource.Playlist
            "Pack" -> ContentSource.Pack
            "Daily" -> ContentSource.Daily
            "Clip" -> ContentSource.Clip
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
        }
    }
}
