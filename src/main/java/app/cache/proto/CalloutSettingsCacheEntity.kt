/*
 * Serializable record pairing an id with a dismissed flag, both defaulted.
 */
package app.cache.proto

import kotlinx.serialization.Serializable

@Serializable
data class CalloutSettingsCacheEntity(
    val id: String = "",
    val isInfoDismissed: Boolean = false,
)
