/*
 * One avatar choice for display: its id, image Uri and selection flag.
 */
package useravatar

import android.net.Uri

data class UserAvatarViewItem(
    val id: String,
    val image: Uri,
    val isSelected: Boolean,
)
