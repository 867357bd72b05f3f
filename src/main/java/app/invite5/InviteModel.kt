/*
 * An invite token plus a flag saying whether it came from an app invite.
 */
package app.invite5

data class InviteModel(
    val token: String,
    val isFromAppInvite: Boolean,
)
