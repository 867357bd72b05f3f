/*
 * Pairs a response __typename with the fields parsed into a UserFragment.
 */
package app.graphql

import app.fragment.UserFragment

data class Me(
    val __typename: String,
    val userFragment: UserFragment
) {
    override fun toString(): String = "Me(__typename=$__typename, userFragment=$userFragment)"
}
