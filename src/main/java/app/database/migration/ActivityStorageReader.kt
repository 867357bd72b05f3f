/*
 * Wraps the activity DAO so coroutine callers can load stored activities as one list.
 */
package app.database.migration

import com.seldevel.data.local.room.SeldevelDatabase

internal class ActivityStorageReader(private val db: SeldevelDatabase) {

    suspend fun loadActivities(): List<ActivityStorage> {
        return db.activityDao().getAllOrderedByCreated()
    }
}
