/*
 * Serializable cached search hit pairing a result position with a hash.
 */
package app.cache.proto

import kotlinx.serialization.Serializable

@Serializable
data class SearchResultItemCacheEntity(
    val index: Int = 0,
    val hash: String = ""
)
