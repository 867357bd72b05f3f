package dao

/**
 * Data access for the `favorite_course` table. It declares only what the code in the build calls
 * through it; its implementation is [FavoriteCourseDao_Impl].
 */
interface FavoriteCourseDao
