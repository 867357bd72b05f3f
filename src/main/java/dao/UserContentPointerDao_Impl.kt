package dao

import androidx.room.RoomDatabase

/**
 * Room implementation of [UserContentPointerDao] over the database it was built for.
 */
class UserContentPointerDao_Impl(private val __db: RoomDatabase) : UserContentPointerDao
