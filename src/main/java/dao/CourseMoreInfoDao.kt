package dao

/**
 * Data access for the `course_more_info` table. It declares only what the code in the build calls
 * through it; its implementation is [CourseMoreInfoDao_Impl].
 */
interface CourseMoreInfoDao
