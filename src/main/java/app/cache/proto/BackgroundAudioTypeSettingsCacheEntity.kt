/*
 * Serializable background audio settings whose four fields are all nullable and default to null
 * when absent.
 */
package app.cache.proto

import kotlinx.serialization.Serializable

@Serializable
data class BackgroundAudioTypeSettingsCacheEntity(
    val enabled: Boolean? = null,
    val volume: Float? = null,
    val volumeWeb: Float? = null,
    val selectedCategory: String? = null,
)
