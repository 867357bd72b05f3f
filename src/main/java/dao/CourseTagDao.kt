package dao

/**
 * Data access for the `course_tag` table. It declares only what the code in the build calls
 * through it; its implementation is [CourseTagDao_Impl].
 */
interface CourseTagDao
