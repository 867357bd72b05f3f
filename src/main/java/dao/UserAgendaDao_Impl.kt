package dao

import androidx.room.RoomDatabase

/**
 * Room implementation of [UserAgendaDao] over the database it was built for.
 */
class UserAgendaDao_Impl(private val __db: RoomDatabase) : UserAgendaDao
