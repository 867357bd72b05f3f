package dao

/**
 * Data access for the `playlist_session` table. It declares only what the code in the build calls
 * through it; its implementation is [PlaylistSessionDao_Impl].
 */
interface PlaylistSessionDao
