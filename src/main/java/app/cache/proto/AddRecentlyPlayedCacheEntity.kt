/*
 * Holds AddRecentlyPlayedItemCacheEntity values in one list, which is empty when the payload omits
 * it.
 */
package app.cache.proto

import kotlinx.serialization.Serializable

@Serializable
data class AddRecentlyPlayedCacheEntity(
    val entries: List<AddRecentlyPlayedItemCacheEntity> = emptyList(),
)
