package app.graphql

import hh.t_2

/**
 * logout is nullable, so a null result still parses.
 */
data class LogoutData(val logout: Logout2?) : t_2 {
    // Printed under the operation's response type name "Data".
    override fun toString(): String = "Data(logout=$logout)"
}
