/*
 * One content entry: its __typename plus the userInfo fragment fields.
 */
package app.graphql

import app.fragment.UserInfo

data class UserContentInfo(
    val __typename: String,
    val userInfo: UserInfo
)
