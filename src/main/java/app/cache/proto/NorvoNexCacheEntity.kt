package app.cache.proto

import kotlinx.serialization.Serializable

/**
 * Кэш-модель настроек интерлюдий.
 */
@Serializable
data class NorvoNexCacheEntity(
    val general: Setting = Setting(),
    val reflections: Setting = Setting(),
) {
    /** One interlude kind's setting: whether it is on and its length. */
    @Serializable
    data class Setting(
        val isEnabled: Boolean = false,
        val durationSeconds: NorvoNexDuration = NorvoNexDuration.Unspecified,
    )
}
