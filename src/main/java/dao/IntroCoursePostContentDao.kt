package dao

/**
 * Data access for the `intro_course_post_content` table. It declares only what the code in the build calls
 * through it; its implementation is [IntroCoursePostContentDao_Impl].
 */
interface IntroCoursePostContentDao
