package dao

import androidx.room.RoomDatabase

/**
 * Room implementation of [CourseDao] over the database it was built for.
 */
class CourseDao_Impl(private val __db: RoomDatabase) : CourseDao
