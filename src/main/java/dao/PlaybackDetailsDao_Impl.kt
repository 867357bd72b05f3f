package dao

import androidx.room.RoomDatabase

/**
 * Room implementation of [PlaybackDetailsDao] over the database it was built for.
 */
class PlaybackDetailsDao_Impl(private val __db: RoomDatabase) : PlaybackDetailsDao
