/*
 * Internal serializable wrapper around a list of Strings, which is empty by default.
 */
package app.cache.proto

import kotlinx.serialization.Serializable

@Serializable
internal data class SearchResultCacheEntityList(
    val items: List<String> = emptyList()
)
