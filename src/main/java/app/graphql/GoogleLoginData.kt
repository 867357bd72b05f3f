/*
 * Mutation result wrapping one GoogleLogin; toString labels it as Data.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation


data class GoogleLoginData(
    val googleLogin: GoogleLogin
) : Mutation.Data {
    override fun toString(): String = "Data(googleLogin=$googleLogin)"
}
