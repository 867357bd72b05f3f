package dao

import androidx.room.RoomDatabase

/**
 * Room implementation of [HomeCtaDao] over the database it was built for.
 */
class HomeCtaDao_Impl(private val __db: RoomDatabase) : HomeCtaDao
