/*
 * Screen state once avatars are loaded: the avatar items plus the profile being edited.
 */
package useravatar

import app.flow3.ComposableScope
import org.quasania.presentation.features.editprofile.EditProfileViewItem

data class ViewLoaded(
    val userProfileHeads: List<UserAvatarViewItem>,
    val profileViewItem: EditProfileViewItem,
) : ComposableScope
