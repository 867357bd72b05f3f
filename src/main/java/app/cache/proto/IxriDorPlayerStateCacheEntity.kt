/*
 * Holds a player index and an update date string, defaulting to zero and empty.
 */
package app.cache.proto

import kotlinx.serialization.Serializable

@Serializable
public data class IxriDorPlayerStateCacheEntity(
    val index: Int = 0,
    val updatedAtDate: String = "",
) {
    public companion object
}
