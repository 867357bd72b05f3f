package dao

import androidx.room.RoomDatabase

/**
 * Room implementation of [WidgetDao] over the database it was built for.
 */
class WidgetDao_Impl(private val __db: RoomDatabase) : WidgetDao
