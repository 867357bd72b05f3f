/*
 * Navigation action from the avatar screen to the profile editor, carrying the optional profile
 * item under the bundle key profileViewItem.
 */
package useravatar

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.quasania.android.R
import org.quasania.presentation.features.editprofile.EditProfileViewItem

data class ActionUserAvatarFragmentToEditProfileFragment(
    val profileViewItem: EditProfileViewItem?
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_userAvatarFragment_to_editProfileFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The item is stored as Parcelable when its class is one, otherwise as Serializable; a
            // null item is stored as a null value, and if the class is neither type the bundle is
            // returned without the key.
            if (Parcelable::class.java.isAssignableFrom(EditProfileViewItem::class.java)) {
                result.putParcelable("profileViewItem", this.profileViewItem as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(EditProfileViewItem::class.java)) {
                result.putSerializable("profileViewItem", this.profileViewItem as Serializable?)
            }
            return result
        }
}
