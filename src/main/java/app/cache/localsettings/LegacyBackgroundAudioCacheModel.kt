package app.cache.localsettings

import kotlinx.serialization.Serializable

/**
 * The background audio settings as older versions stored them inside the local settings (its
 * compiled form is PlaybackPreferences); kept so that stored data still reads.
 */
@Serializable
data class LegacyBackgroundAudioCacheModel(
    val enabled: Boolean?,
    val volume: Float?,
    val volumeWeb: Float?,
    val selectedCategory: String?,
    val progress: Map<String, BackgroundAudioProgressCacheModel>?,
)
