package dao

import androidx.room.RoomDatabase

/**
 * Room implementation of [CourseTagDao] over the database it was built for.
 */
class CourseTagDao_Impl(private val __db: RoomDatabase) : CourseTagDao
