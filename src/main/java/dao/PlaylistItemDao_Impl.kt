package dao

import androidx.room.RoomDatabase

/**
 * Room implementation of [PlaylistItemDao] over the database it was built for.
 */
class PlaylistItemDao_Impl(private val __db: RoomDatabase) : PlaylistItemDao
