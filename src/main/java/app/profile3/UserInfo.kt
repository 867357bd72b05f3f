/*
 * Pairs the mapped user with the name to display and marks whether that name is a placeholder.
 */
package app.profile3

import org.quasania.presentation.common.models.user.UserViewItem

data class UserInfo(
    val isDisplayingEmptyName: Boolean,
    val name: String,
    val userViewItem: UserViewItem,
)
