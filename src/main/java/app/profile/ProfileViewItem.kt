/*
 * Profile data shown on screen, mapped from a user model, then given its unread-message flag.
 */
package app.profile

import android.net.Uri

data class ProfileViewItem(
    val avatarUrl: Uri?,
    val isDisplayingEmptyName: Boolean,
    val name: String,
    val memberSince: String,
    val location: String,
    val tabs: List<ProfileTabViewItem>,
    val hasUnreadMessages: Boolean,
)
