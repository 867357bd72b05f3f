/*
 * Declares playback-detail data access with default methods built on its abstract queries. The
 * batched variants split id lists into groups of 700 before each per-batch call. The "missing"
 * routines read the existing rows, keep only ids that have none, and write fresh rows for them.
 * The replace routines clear the table first and then write, so any row missing from the new list
 * is gone afterwards.
 */
package app.cache.query

import app.batch.BatchFetcher
import app.entity.PlaybackDetailsEntity
import app.functions.MultiCaseSuspendLambda
import app.operators.OperatorDispatcher
import kotlin.time.Instant

interface PlaybackDetailsDao {
    // Updates are split into batches of 700 ids.
    fun markUnplayedInChunks(ids: List<String>) {
        // An empty list returns before any query runs.
        if (ids.isEmpty()) return
        // For 1,500 ids this gives batches of 700, 700 and 100.
        val batches = ids.chunked(size = 700)
        for (batch in batches) this.markEntitiesAsUnplayed(batch)
    }

    fun updatePlaybackInChunks(ids: List<String>) {
        // The dispatcher is built before the empty check, so it exists even when no batch runs.
        val update = OperatorDispatcher(24, this)
        if (ids.isEmpty()) return
        val batches = ids.chunked(size = 700)
        for (batch in batches) update.invoke(batch)
    }

    suspend fun markUnplayedSuspend(ids: List<String>) {
        BatchFetcher.forEachBatchSafe(ids, this::markEntitiesAsUnplayedFlow)
    }

    suspend fun updatePlaybackInBatches(ids: List<String>) {
        BatchFetcher.forEachBatchSafe(ids, MultiCaseSuspendLambda(this, null, 12))
    }

    // Inserts empty playback details for every id that has none yet.
    fun insertMissingPlaybackDetails(ids: ArrayList<String>) {
        // Existing rows are fetched 700 ids at a time, and the results are merged into one list.
        val existing: List<PlaybackDetailsEntity> = if (ids.isEmpty()) {
            emptyList()
        } else {
            val batches = ids.chunked(size = 700)
            val fetched = ArrayList<PlaybackDetailsEntity>()
            for (batch in batches) fetched.addAll(this.getPlaybackDetails(batch))
            fetched
        }
        // If two fetched rows share an id, the last one is kept in the map.
        val existingById = existing.associateBy { it.id }
        // Duplicate input ids stay duplicated. For ["a", "a"] with no stored row, two new rows for
        // "a" are produced.
        val missingIds = ids.filter { id -> !existingById.containsKey(id) }
        // Each new row holds the id, 0L, two nulls and false.
        val newItems = missingIds.map { id -> PlaybackDetailsEntity(id, 0L, null, null, false) }
        // This runs even when no id is missing, with an empty list.
        this.insertPlaybackDetails(newItems)
    }

    fun updateCoursesProgress(coursesProgress: List<PlaybackDetailsEntity>) {
        // The clear must come first; doing it the other way round would wipe the rows just
        // inserted.
        this.clearPlaybackDetails()
        this.insertPlaybackDetails(coursesProgress)
    }

    suspend fun refreshPlaybackDetails(currentPlayingItems: List<PlaybackDetailsEntity>) {
        // The table is cleared first, and then the current items are written with upsert.
        this.clearPlaybackDetailsFlow()
        this.upsertPlaybackDetails(currentPlayingItems)
    }

    // Inserts empty playback details for every id that has none yet.
    suspend fun insertMissingPlaybackDetailsSuspend(ids: ArrayList<String>) {
        // mapInBatches collects the stored rows through the suspend query.
        val existing = BatchFetcher.mapInBatches(ids, this::getPlaybackDetailsFlow)
        val existingById = existing.associateBy { it.id }
        val missingIds = ids.filter { id -> !existingById.containsKey(id) }
        val newItems = missingIds.map { id -> PlaybackDetailsEntity(id, 0L, null, null, false) }
        // This differs from the blocking version by using upsert instead of insert.
        this.upsertPlaybackDetails(newItems)
    }

    fun removePlaybackDetails(id: String)

    fun insertPlaybackDetails(items: List<PlaybackDetailsEntity>)

    fun getPlaybackDetails(itemIds: List<String>): List<PlaybackDetailsEntity>

    fun markEntitiesAsPlayed(itemIds: List<String>, playedAt: Instant)

    suspend fun markEntitiesAsUnplayedFlow(itemIds: List<String>)

    suspend fun updatePositionFlow(id: String, position: Long, updatedAt: Instant)

    suspend fun getPlaybackDetailsFlow(itemIds: List<String>): List<PlaybackDetailsEntity>

    suspend fun markEntityAsPlayedFlow(id: String, playedAt: Instant)

    fun markEntityAsPlayed(id: String, playedAt: Instant)

    suspend fun clearPlaybackDetailsFlow()

    suspend fun removePlaybackDetailsFlow(id: String)

    fun markEntitiesAsUnplayed(itemIds: List<String>)

    fun updatePosition(id: String, position: Long, updatedAt: Instant)

    fun clearPlaybackDetails()

    suspend fun markEntitiesAsPlayedFlow(itemIds: List<String>, playedAt: Instant)

    suspend fun upsertPlaybackDetails(itemsToInsert: List<PlaybackDetailsEntity>)
}
