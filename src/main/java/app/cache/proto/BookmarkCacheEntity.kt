package app.cache.proto

import kotlinx.serialization.Serializable

/**
 * Кэш-модель закладок.
 */
@Serializable
data class BookmarkCacheEntity(
    val id: String = "",
    val type: BookmarkCacheType = BookmarkCacheType.Course,
)
