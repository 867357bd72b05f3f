package dao

/**
 * Data access for the `playback_details` table. It declares only what the code in the build calls
 * through it; its implementation is [PlaybackDetailsDao_Impl].
 */
interface PlaybackDetailsDao
