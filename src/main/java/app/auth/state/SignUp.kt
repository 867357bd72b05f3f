/*
 * View state with the view item plus forced-logout and welcome-skip flags.
 */
package app.auth.state

data class SignUp(
    override val viewItem: AuthenticationViewItem,
    val isForcedLogout: Boolean,
    val isSkippingWelcomeScreen: Boolean,
) : AuthViewState()
