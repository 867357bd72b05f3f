/*
 * Login result with a status string and a user that may be null.
 */
package app.graphql

data class GoogleLogin(
        val status: String,
        val user: GoogleLoginUser?
)
