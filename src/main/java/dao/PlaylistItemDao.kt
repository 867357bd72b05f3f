package dao

/**
 * Data access for the `partial_course` table. It declares only what the code in the build calls
 * through it; its implementation is [PlaylistItemDao_Impl].
 */
interface PlaylistItemDao
