/*
 * Stored form of a received invite: its token and isFromAppInvite flag, cached by
 * InviteTaskCallable kind 0.
 */
package app.invite3

data class InviteDataModel(
    val token: String,
    val isFromAppInvite: Boolean
)
