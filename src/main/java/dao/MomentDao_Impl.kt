package dao

import androidx.room.RoomDatabase

/**
 * Room implementation of [MomentDao] over the database it was built for.
 */
class MomentDao_Impl(private val __db: RoomDatabase) : MomentDao
