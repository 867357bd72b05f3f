package app.cache.proto

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty stored message decodes to index 0 and empty dates.
 */
@Serializable
data class ZenleLorPlayerStateCacheEntity(
    val index: Long = 0L,
    val lastPlayedDate: String = "",
    val updatedAtDate: String = "",
)
