/*
 * Serializable list of cached bookmark entries, empty by default.
 */
package app.cache.proto

import kotlinx.serialization.Serializable

@Serializable
data class BookmarksCacheEntities(val bookmarks: List<BookmarkCacheEntity> = emptyList())
