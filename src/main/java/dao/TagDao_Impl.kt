package dao

import androidx.room.RoomDatabase

/**
 * Room implementation of [TagDao] over the database it was built for.
 */
class TagDao_Impl(private val __db: RoomDatabase) : TagDao
