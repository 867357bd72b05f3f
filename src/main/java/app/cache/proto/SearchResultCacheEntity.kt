/*
 * Pairs a query id string with its list of result items, both empty by default.
 */
package app.cache.proto

import kotlinx.serialization.Serializable

@Serializable
internal data class SearchResultCacheEntity(
    @JvmField
    val queryId: String = "",
    @JvmField
    val items: List<SearchResultItemCacheEntity> = listOf<SearchResultItemCacheEntity>(),
)
