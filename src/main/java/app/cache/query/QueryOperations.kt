package app.cache.query

import app.entity.BackupDailyCourseEntity
import app.reactive.Flowable
import app.stream.Flow

/**
 * Default members build on the abstract queries below, so implementers supply only those.
 */
interface QueryContext {
    /**
     * Returns the first record of [queryList], or null when there is none.
     */
    fun firstValue(): String? = queryList().firstOrNull()

    /**
     * Suspending variant of [firstValue], reading the records through [queryWith].
     */
    suspend fun firstOrNullSuspend(): String? = queryWith().firstOrNull()

    /**
     * Inserts an entity built from [value] only when the table is empty.
     */
    suspend fun insertIfAbsent(value: String) {
        // Nothing to do when rows already exist.
        if (awaitCount() > 0) {
            // A count of zero or below falls through to the insert; any positive count leaves the
            // table untouched.
            return
        }

        // Runs after the count check and before the insert, so the insert waits for this call to
        // finish.
        awaitResult()
        insertEntry(BackupDailyCourseEntity(value))
    }

    fun queryList(): List<String>

    suspend fun awaitResult()

    fun observeFlowable(): Flowable

    fun insert(entity: BackupDailyCourseEntity)

    suspend fun queryWith(): List<String>

    fun count(): Int

    fun execute()

    suspend fun awaitCount(): Int

    fun observeFlow(): Flow

    suspend fun insertEntry(entity: BackupDailyCourseEntity)
}
