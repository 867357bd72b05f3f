/*
 * Holds the required profile item for the avatar screen and rebuilds it from a navigation bundle.
 * fromBundle reads the key profileViewItem and throws when the key is absent, when the value is
 * null, or when the item type is neither Parcelable nor Serializable.
 */
package useravatar

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.quasania.presentation.features.editprofile.EditProfileViewItem

data class UserAvatarFragmentArgs(
    public val profileViewItem: EditProfileViewItem
) : NavArgs {

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): UserAvatarFragmentArgs {
            // Points the bundle at this class's loader so that the stored profile object can be
            // unmarshalled when it is read.
            bundle.classLoader = UserAvatarFragmentArgs::class.java.classLoader
            val __profileViewItem : EditProfileViewItem?
            if (bundle.containsKey("profileViewItem")) {
                if (Parcelable::class.java.isAssignableFrom(EditProfileViewItem::class.java) ||
                        Serializable::class.java.isAssignableFrom(EditProfileViewItem::class.java)) {
                    // Bundle.get returns the value however it was stored, so one cast covers both
                    // the Parcelable and the Serializable case.
                    __profileViewItem = bundle.get("profileViewItem") as EditProfileViewItem?
                } else {
                    throw UnsupportedOperationException(EditProfileViewItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected as well, because the
                // constructor parameter is non-null.
                if (__profileViewItem == null) {
                    throw IllegalArgumentException("Argument \"profileViewItem\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"profileViewItem\" is missing and does not have an android:defaultValue")
            }
            return UserAvatarFragmentArgs(__profileViewItem)
        }
    }
}
