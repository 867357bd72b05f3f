/*
 * Serializable cache record of optional general and practice audio settings plus a string-keyed
 * progress map, empty by default.
 */
package app.cache.proto

import kotlinx.serialization.Serializable

@Serializable
data class BackgroundAudioPreferencesCacheEntity(
    val general: BackgroundAudioTypeSettingsCacheEntity? = null,
    val practice: BackgroundAudioTypeSettingsCacheEntity? = null,
    val progress: Map<String, BackgroundAudioTypeProgressCacheEntity> = emptyMap()
){
    companion object
}
