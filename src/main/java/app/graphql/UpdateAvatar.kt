/*
 * Pairs the returned user's __typename with its parsed user fragment.
 */
package app.graphql

import app.fragment.UserFragment

data class UpdateAvatar(
      val __typename: String,
      val userFragment: UserFragment
)
