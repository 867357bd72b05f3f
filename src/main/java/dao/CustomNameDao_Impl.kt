package dao

import androidx.room.RoomDatabase

/**
 * Room implementation of [CustomNameDao] over the database it was built for.
 */
class CustomNameDao_Impl(private val __db: RoomDatabase) : CustomNameDao
