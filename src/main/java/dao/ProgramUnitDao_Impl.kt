package dao

import androidx.room.RoomDatabase

/**
 * Room implementation of [ProgramUnitDao] over the database it was built for.
 */
class ProgramUnitDao_Impl(private val __db: RoomDatabase) : ProgramUnitDao
