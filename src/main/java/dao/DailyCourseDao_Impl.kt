package dao

import androidx.room.RoomDatabase

/**
 * Room implementation of [DailyCourseDao] over the database it was built for.
 */
class DailyCourseDao_Impl(private val __db: RoomDatabase) : DailyCourseDao
