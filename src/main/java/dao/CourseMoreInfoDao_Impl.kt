package dao

import androidx.room.RoomDatabase

/**
 * Room implementation of [CourseMoreInfoDao] over the database it was built for.
 */
class CourseMoreInfoDao_Impl(private val __db: RoomDatabase) : CourseMoreInfoDao
