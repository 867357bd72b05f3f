/*
 * Navigation event carrying the email that SignInReducer just sent a pin to.
 */
package app.auth3

internal data class NavigateToAuthCode(val email: String) : AuthNavigationEvent()
