package dao

import androidx.room.RoomDatabase

/**
 * Room implementation of [UserProgressDao] over the database it was built for.
 */
class UserProgressDao_Impl(private val __db: RoomDatabase) : UserProgressDao
