package dao

/**
 * Data access for the `playlist` table. It declares only what the code in the build calls
 * through it; its implementation is [PlaylistDao_Impl].
 */
interface PlaylistDao
