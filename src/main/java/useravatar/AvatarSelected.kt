/*
 * Event carrying the avatar view item the user picked.
 */
package useravatar

data class AvatarSelected(
    val avatarViewItem: UserAvatarViewItem,
) : AvatarEvent()
