package dao

import androidx.room.RoomDatabase

/**
 * Room implementation of [ProgramPartDao] over the database it was built for.
 */
class ProgramPartDao_Impl(private val __db: RoomDatabase) : ProgramPartDao
