package dao

import androidx.room.RoomDatabase

/**
 * Room implementation of [CollectionDao] over the database it was built for.
 */
class CollectionDao_Impl(private val __db: RoomDatabase) : CollectionDao
