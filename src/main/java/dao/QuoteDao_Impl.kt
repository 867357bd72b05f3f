package dao

import androidx.room.RoomDatabase

/**
 * Room implementation of [QuoteDao] over the database it was built for.
 */
class QuoteDao_Impl(private val __db: RoomDatabase) : QuoteDao
