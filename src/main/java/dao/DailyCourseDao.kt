package dao

/**
 * Data access for the `backup_daily_course` table. It declares only what the code in the build calls
 * through it; its implementation is [DailyCourseDao_Impl].
 */
interface DailyCourseDao
