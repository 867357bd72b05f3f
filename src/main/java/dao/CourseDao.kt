package dao

/**
 * Data access for the `course` table. It declares only what the code in the build calls
 * through it; its implementation is [CourseDao_Impl].
 */
interface CourseDao
