package dao

import androidx.room.RoomDatabase

/**
 * Room implementation of [ExperimentDao] over the database it was built for.
 */
class ExperimentDao_Impl(private val __db: RoomDatabase) : ExperimentDao
