package dao

import androidx.room.RoomDatabase

/**
 * Room implementation of [UserPinnedItemDao] over the database it was built for.
 */
class UserPinnedItemDao_Impl(private val __db: RoomDatabase) : UserPinnedItemDao
