package dao

import androidx.room.RoomDatabase

/**
 * Room implementation of [PackCourseCrossRefDao] over the database it was built for.
 */
class PackCourseCrossRefDao_Impl(private val __db: RoomDatabase) : PackCourseCrossRefDao
