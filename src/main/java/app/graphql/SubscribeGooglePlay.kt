/*
 * Result of the subscribeGooglePlay field: its __typename plus the UserFragment fields.
 */
package app.graphql

import app.fragment.UserFragment

data class SubscribeGooglePlay(
    val __typename: String,
    val userFragment: UserFragment
)
