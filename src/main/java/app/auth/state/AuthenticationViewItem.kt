/*
 * Wraps the environment identifier string that the authentication view states carry.
 */
package app.auth.state

data class AuthenticationViewItem(
    val environmentIdentifier: String
)
