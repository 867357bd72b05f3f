package dao

/**
 * Data access for the `pack_course` table. It declares only what the code in the build calls
 * through it; its implementation is [PackCourseCrossRefDao_Impl].
 */
interface PackCourseCrossRefDao
