package dao

import androidx.room.RoomDatabase

/**
 * Room implementation of [FaqDao] over the database it was built for.
 */
class FaqDao_Impl(private val __db: RoomDatabase) : FaqDao
