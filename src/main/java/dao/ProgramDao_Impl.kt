package dao

import androidx.room.RoomDatabase

/**
 * Room implementation of [ProgramDao] over the database it was built for.
 */
class ProgramDao_Impl(private val __db: RoomDatabase) : ProgramDao
