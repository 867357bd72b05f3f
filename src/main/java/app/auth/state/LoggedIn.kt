/*
 * View state holding the view item plus token-redeemed and onboarding flags.
 */
package app.auth.state

data class LoggedIn(
    override val viewItem: AuthenticationViewItem,
    val isTokenRedeemed: Boolean,
    val isUserOnboarding: Boolean,
) : AuthViewState()
