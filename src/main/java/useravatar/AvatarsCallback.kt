package useravatar

import app.serialization.UserAvatarModel
import org.quasania.presentation.features.editprofile.EditProfileViewItem

// Kind 0 maps avatar models to view items marking the selected one; any other kind publishes the loaded state
class AvatarsCallback(
    private val owner: AvatarViewModel,
    private val selectedItem: EditProfileViewItem,
    private val kind: Int,
) : (List<*>) -> Any {

    /**
     * Both branches cast the raw list, so callers must pass the element type matching kind.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(list: List<*>): Any = when (kind) {
        // Marks as selected only the avatar whose id equals the profile's avatarId, giving at most
        // one match when ids are unique.
        0 -> owner.avatarDomainMapper.mapToViewItems(list as List<UserAvatarModel>)
            .map { UserAvatarViewItem(it.id, it.image, it.id == selectedItem.avatarId) }
        else -> {
            // Publishing replaces the whole state, keeping the profile item alongside the list.
            owner.state.value = ViewLoaded(
                userProfileHeads = list as List<UserAvatarViewItem>,
                profileViewItem = selectedItem,
            )
            Unit
        }
    }
}
