package dao

import androidx.room.RoomDatabase

/**
 * Room implementation of [PlaybackHistoryDao] over the database it was built for.
 */
class PlaybackHistoryDao_Impl(private val __db: RoomDatabase) : PlaybackHistoryDao
