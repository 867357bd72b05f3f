package dao

/**
 * Data access for the `background_audios` table. It declares only what the code in the build calls
 * through it; its implementation is [BackgroundAudioDao_Impl].
 */
interface BackgroundAudioDao
