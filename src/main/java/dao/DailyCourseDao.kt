package dao

import app.entity.BackupDailyCourseEntity
import kotlinx.coroutines.flow.Flow

/** Data access for the `backup_daily_course` table (backup daily courses). */
interface DailyCourseDao {
    suspend fun insertAll(items: List<BackupDailyCourseEntity>)

    fun insertAllBlocking(items: List<BackupDailyCourseEntity>)

    fun getIds(): List<String>

    fun observeIds(): Flow<List<String>>

    fun count(): Int

    suspend fun deleteById(id: String)

    fun deleteAll()

    fun getAll(): List<BackupDailyCourseEntity>

    suspend fun getById(id: String): BackupDailyCourseEntity?
}
