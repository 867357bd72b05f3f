package dao

import androidx.room.RoomDatabase

/**
 * Room implementation of [FavoriteCourseDao] over the database it was built for.
 */
class FavoriteCourseDao_Impl(private val __db: RoomDatabase) : FavoriteCourseDao
