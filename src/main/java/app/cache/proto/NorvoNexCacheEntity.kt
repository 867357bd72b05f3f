package app.cache.proto

import kotlinx.serialization.Serializable

/**
 * Кэш-модель настроек интерлюдий.
 */
@Serializable
data class NorvoNexCacheEntity(
    val general: ContentInfoEntity = ContentInfoEntity(),
    val reflections: ContentInfoEntity = ContentInfoEntity(),
)
