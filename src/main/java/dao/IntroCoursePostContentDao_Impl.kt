package dao

import androidx.room.RoomDatabase

/**
 * Room implementation of [IntroCoursePostContentDao] over the database it was built for.
 */
class IntroCoursePostContentDao_Impl(private val __db: RoomDatabase) : IntroCoursePostContentDao
