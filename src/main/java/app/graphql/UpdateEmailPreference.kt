/*
 * Holds the updateEmailPreference result: its GraphQL type name and the user fields parsed as
 * UserFragment.
 */
package app.graphql

import app.fragment.UserFragment

data class UpdateEmailPreference(
    val __typename: String,
    val userFragment: UserFragment,
)
