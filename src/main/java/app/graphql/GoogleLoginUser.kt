/*
 * User from googleLogin: typename holds __typename, and userFragment holds the parsed fields.
 */
package app.graphql

import app.fragment.UserFragment

data class GoogleLoginUser(
    val typename: String,
    val userFragment: UserFragment
) {
    override fun toString(): String {
        return "User(__typename=$typename, userFragment=$userFragment)"
    }
}
