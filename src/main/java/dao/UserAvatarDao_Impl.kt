package dao

import androidx.room.RoomDatabase

/**
 * Room implementation of [UserAvatarDao] over the database it was built for.
 */
class UserAvatarDao_Impl(private val __db: RoomDatabase) : UserAvatarDao
