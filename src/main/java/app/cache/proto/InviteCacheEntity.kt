/*
 * Serializable cached invite token, flagged when it came from an app invite.
 */
package app.cache.proto

import kotlinx.serialization.Serializable

@Serializable
data class InviteCacheEntity(
    val token: String = "",
    val isFromAppInvite: Boolean = false,
)
