package dao

import androidx.room.RoomDatabase

/**
 * Room implementation of [FileDao] over the database it was built for.
 */
class FileDao_Impl(private val __db: RoomDatabase) : FileDao
