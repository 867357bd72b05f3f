package dao

import androidx.room.RoomDatabase

/**
 * Room implementation of [PlaylistSessionDao] over the database it was built for.
 */
class PlaylistSessionDao_Impl(private val __db: RoomDatabase) : PlaylistSessionDao
