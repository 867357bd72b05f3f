package dao

import androidx.room.RoomDatabase

/**
 * Room implementation of [AuthorDao] over the database it was built for.
 */
class AuthorDao_Impl(private val __db: RoomDatabase) : AuthorDao
