package dao

/**
 * Data access for the `playback_history` table. It declares only what the code in the build calls
 * through it; its implementation is [PlaybackHistoryDao_Impl].
 */
interface PlaybackHistoryDao
