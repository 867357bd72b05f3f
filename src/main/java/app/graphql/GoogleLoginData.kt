package app.graphql

import hh.t_2

/**
 * Wraps the googleLogin result of the login operation.
 */
data class GoogleLoginData(
    val googleLogin: GoogleLogin
) : t_2 {
    override fun toString(): String = "Data(googleLogin=$googleLogin)"
}
