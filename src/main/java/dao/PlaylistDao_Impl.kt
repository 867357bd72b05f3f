package dao

import androidx.room.RoomDatabase

/**
 * Room implementation of [PlaylistDao] over the database it was built for.
 */
class PlaylistDao_Impl(private val __db: RoomDatabase) : PlaylistDao
