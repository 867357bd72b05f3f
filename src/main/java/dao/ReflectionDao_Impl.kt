package dao

import androidx.room.RoomDatabase

/**
 * Room implementation of [ReflectionDao] over the database it was built for.
 */
class ReflectionDao_Impl(private val __db: RoomDatabase) : ReflectionDao
