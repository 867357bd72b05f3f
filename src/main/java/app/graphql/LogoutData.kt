package app.graphql

import com.apollographql.apollo3.api.Mutation


/**
 * logout is nullable, so a null result still parses.
 */
data class LogoutData(val logout: Logout?) : Mutation.Data {
    // Printed under the operation's response type name "Data".
    override fun toString(): String = "Data(logout=$logout)"
}
