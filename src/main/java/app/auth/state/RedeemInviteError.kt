/*
 * View state pairing an error message string with the view item.
 */
package app.auth.state

data class RedeemInviteError(
    val message: String,
    override val viewItem: AuthenticationViewItem,
) : AuthViewState()
