/*
 * Serializable model of a play index and two date strings, each with a default.
 */
package app.cache.localsettings

import kotlinx.serialization.Serializable

@Serializable
data class ZenleLorPlayerStateCacheModel(
    val index: Int = 0,
    val lastPlayedDate: String = "",
    val updatedAtDate: String = ""
)
