package dao

import androidx.room.RoomDatabase

/**
 * Room implementation of [PackDao] over the database it was built for.
 */
class PackDao_Impl(private val __db: RoomDatabase) : PackDao
