package dao

import androidx.room.RoomDatabase

/**
 * Room implementation of [BackgroundAudioDao] over the database it was built for.
 */
class BackgroundAudioDao_Impl(private val __db: RoomDatabase) : BackgroundAudioDao
