/*
 * Declares storage and observation of playback history, plus companion helpers that replace
 * history and build a ContentFilter from selected content types. The suspend replace helpers first
 * clear the database or reconcile a page's play ranges, then insert the new entries. The page
 * variant also applies a time range spanning the entries' playedAt values. The non-suspend replace
 * methods follow the same pattern through resetTimeRangeFilter, setPageRange, setTimeRange and
 * insertExclusionEntries. Many queries come as an observe/watch pair over the same arguments,
 * returning g_2 and j_2 respectively.
 */
package app.cache.query

import app.course3.ContentType
import app.entity.PlaybackHistoryEntity
import kotlinx.datetime.Instant as Timestamp
import app.time.ranges.endOf
import io.reactivex.rxjava3.core.Flowable
import app.cache.koin.k2_2
import qw.n1_2
import wb.j_2

/**
 * Data access for [PlaybackHistoryEntity] records and related queries.
 */
interface PlaybackRepository {

    companion object {

        /**
         * Replaces one page: it reconciles the page range first, then, only for a non-empty list,
         * applies a time range and inserts the entries.
         */
        @JvmStatic
        suspend fun replacePlaybackHistoryPageSuspending(
            repository: PlaybackRepository,
            playbackHistory: ArrayList<PlaybackHistoryEntity>,
            from: Int,
            to: Int
        ) {
            // A negative from is clamped, so from = -5 and to = 20 calls reconcilePlayRanges(0,
            // 20); to is passed unchanged.
            repository.reconcilePlayRanges(Math.max(0, from), to)
            // The empty check must come before minOf and maxOf, which throw on an empty list; the
            // reconcile has already run by then.
            if (playbackHistory.isEmpty()) {
                return
            }
            // Time range spanning the given entries.
            repository.applyTimeRange(
                playbackHistory.minOf { it.playedAt },
                endOf(playbackHistory.maxOf { it.playedAt })
            )
            // Entries are inserted only after the time range from the earliest playedAt to the end
            // of the latest has been applied.
            repository.insertEntries(playbackHistory)
        }

        @JvmStatic
        suspend fun replacePlaybackHistorySuspending(
            repository: PlaybackRepository,
            playbackHistory: ArrayList<PlaybackHistoryEntity>
        ) {
            // Everything is cleared first, so an empty list leaves the database empty.
            repository.clearWholeDatabase()
            if (playbackHistory.isEmpty()) {
                return
            }
            repository.insertEntries(playbackHistory)
        }

        /**
         * Splits the selected types into data types and content types, then returns them with the
         * Downloaded, practice-only and Conversation flags.
         */
        @JvmStatic
        fun buildContentFilter(types: ArrayList<ContentType>): ContentFilter {
            // Only Practice, Theory and Life contribute data types; every other type maps to null
            // and is dropped.
            val dataTypes = types.mapNotNull { type ->
                if (listOf(ContentType.Practice, ContentType.Theory, ContentType.Life).contains(type)) {
                    type.dataTypeContentAssociated
                } else {
                    null
                }
            }
            // Only Daily, Moment, Clip and Course contribute content types.
            val selectedTypes = types.mapNotNull { type ->
                if (listOf(ContentType.Daily, ContentType.Moment, ContentType.Clip, ContentType.Course)
                        .contains(type)
                ) {
                    type.dataTypeContentAssociated
                } else {
                    null
                }
            }
            // Selecting daily content drops the data type filter.
            val activeDataTypes = if (selectedTypes.contains(ContentType.Daily.dataTypeContentAssociated)) {
                // For example, [Daily, Theory] yields Daily's value as the only content type and
                // no data types.
                emptyList()
            } else {
                dataTypes
            }
            // This holds only when no content type was chosen and Practice survives as a data
            // type, e.g. [Practice, Downloaded].
            val practiceOnly = selectedTypes.isEmpty() &&
                activeDataTypes.contains(ContentType.Practice.dataTypeContentAssociated)
            var contentTypes: List<String?> = selectedTypes
            if (practiceOnly) {
                // A practice-only selection narrows the content types to Daily's associated value.
                contentTypes = listOf(ContentType.Daily.dataTypeContentAssociated)
            }
            // No content type selected means all of them.
            if (contentTypes.isEmpty()) {
                // For example, [Theory] selects no content type and is not practice-only, so all
                // four content types are used.
                contentTypes = listOf(ContentType.Daily, ContentType.Moment, ContentType.Clip, ContentType.Course)
                    .map { it.dataTypeContentAssociated }
            }
            // The Downloaded and Conversation flags come straight from the input, whatever the
            // type lists hold.
            return ContentFilter(
                activeDataTypes,
                contentTypes,
                types.contains(ContentType.Downloaded),
                practiceOnly,
                types.contains(ContentType.Conversation)
            )
        }
    }

    fun replacePlaybackHistory(playbackHistory: ArrayList<PlaybackHistoryEntity>) {
        // The time range filter is reset even when the list is empty, so an empty call only clears
        // that filter.
        resetTimeRangeFilter()
        if (!playbackHistory.isEmpty()) {
            insertExclusionEntries(playbackHistory)
        }
    }

    fun replacePlaybackHistoryPage(playbackHistory: ArrayList<PlaybackHistoryEntity>, from: Int, to: Int) {
        // This mirrors the suspend page helper, with from clamped at 0 before any entries are
        // checked.
        setPageRange(Math.max(0, from), to)
        if (!playbackHistory.isEmpty()) {
            // Time range spanning the given entries.
            setTimeRange(
                playbackHistory.minOf { it.playedAt },
                endOf(playbackHistory.maxOf { it.playedAt })
            )
            insertExclusionEntries(playbackHistory)
            return
        }
    }

    fun observeByIds(itemIds: List<*>): g_2<Any?>

    suspend fun findEntry(id: String, date: Timestamp): Any?

    suspend fun clearWholeDatabase()

    fun observeSubset(itemIds: List<*>, filterIds: List<*>): g_2<Any?>

    fun allPlaybackEntries(): g_2<Any?>

    fun insertExclusionEntries(entries: ArrayList<PlaybackHistoryEntity>)

    suspend fun syncPlaybackHistory(entries: ArrayList<*>)

    fun watchSubset(itemIds: List<*>, filterIds: List<*>): j_2<Any?>

    fun watchByIds(itemIds: List<*>): j_2<Any?>

    fun observeBookmarks(itemIds: List<*>): g_2<Any?>

    suspend fun syncPlaybackHistoryPage(entries: ArrayList<*>, from: Int, to: Int)

    fun watchSharedListings(itemIds: List<*>, otherIds: List<*>): j_2<Any?>

    fun watchIntersection(itemIds: List<*>, otherIds: List<*>): j_2<Any?>

    fun observeCollections(itemIds: List<*>): g_2<Any?>

    fun observeSharedListings(itemIds: List<*>, otherIds: List<*>): g_2<Any?>

    fun setPageRange(from: Int, to: Int)

    fun observeIntersection(itemIds: List<*>, otherIds: List<*>): g_2<Any?>

    suspend fun applyTimeRange(start: Timestamp, end: Timestamp)

    fun savePlaybackHistory(itemId: String, playedAt: Timestamp, position: Int?, duration: Int)

    fun watchExcluding(itemIds: List<*>, excludedIds: List<*>): j_2<Any?>

    fun watchGroupedHistory(itemIds: List<*>, otherIds: List<*>): j_2<Any?>

    fun descendingPlaybackEntries(): g_2<Any?>

    suspend fun findPlaybackByName(name: String)

    fun saveEntity(entity: PlaybackHistoryEntity)

    fun findEntity(id: String): PlaybackHistoryEntity?

    fun resetTimeRangeFilter()

    fun resetPageRange()

    suspend fun reconcilePlayRanges(from: Int, to: Int)

    fun watchBookmarks(itemIds: List<*>): j_2<Any?>

    fun fetchPlaybackLog(): g_2<Any?>

    fun loadEntries(id: String, date: Timestamp): List<*>

    fun setTimeRange(start: Timestamp, end: Timestamp)

    fun watchCollections(itemIds: List<*>): j_2<Any?>

    fun watchAllEntries(): j_2<Any?>

    fun getPlaybackByDate(date: Timestamp): g_2<Any?>

    suspend fun insertEntries(entries: List<PlaybackHistoryEntity>)

    fun updateEntry(id: String, date: Timestamp)

    suspend fun deleteAllVideos()

    fun watchFavorites(itemIds: List<*>): j_2<Any?>

    fun watchPlaybackLog(): j_2<Any?>

    fun pagingSource(): k2_2<Any?, Any?>

    suspend fun deleteAllSegments()

    suspend fun findEntries(id: String, date: Timestamp): Any?

    fun currentState(): n1_2<Any?>

    fun watchDescendingEntries(): j_2<Any?>

    fun observeFavorites(itemIds: List<*>): g_2<Any?>

    suspend fun insertEntity(entity: PlaybackHistoryEntity)

    fun observeExcluding(itemIds: List<*>, excludedIds: List<*>): g_2<Any?>

    fun observeGroupedHistory(itemIds: List<*>, otherIds: List<*>): g_2<Any?>

    suspend fun updatePlaybackHistory(itemId: String, playedAt: Timestamp, position: Int?, duration: Int)

    fun watchPlaybackByDate(date: Timestamp): j_2<Any?>
}
