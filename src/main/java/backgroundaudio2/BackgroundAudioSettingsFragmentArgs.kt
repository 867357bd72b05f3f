/*
 * Holds the navigation arguments of the background audio settings screen, with equality and
 * hashing over all three fields, and rebuilds them from a Bundle. fromBundle reads each key only
 * when it is present, falling back to the same defaults as the constructor: Practice, no course id
 * and a light theme.
 */
package backgroundaudio2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import org.quasania.presentation.playerModeManager.BackgroundAudioSettingTypeViewItem
import java.io.Serializable

class BackgroundAudioSettingsFragmentArgs(
    val selectedType: BackgroundAudioSettingTypeViewItem =
        BackgroundAudioSettingTypeViewItem.Practice,
    val courseId: String? = null,
    val isDarkTheme: Boolean = false
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BackgroundAudioSettingsFragmentArgs) return false

        if (selectedType != other.selectedType) return false
        if (courseId != other.courseId) return false
        if (isDarkTheme != other.isDarkTheme) return false

        return true
    }

    override fun hashCode(): Int {
        var result = selectedType.hashCode()
        // A null courseId contributes 0; fields are mixed in order with the multiplier 31, so
        // equal arguments always share a hash.
        result = 31 * result + (courseId?.hashCode() ?: 0)
        result = 31 * result + isDarkTheme.hashCode()

        return result
    }

    override fun toString(): String {
        return "BackgroundAudioSettingsFragmentArgs(" +
            "selectedType=$selectedType, " +
            "courseId=$courseId, " +
            "isDarkTheme=$isDarkTheme" +
            ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BackgroundAudioSettingsFragmentArgs {
            // Set before reading so that Parcelable or Serializable values in the bundle are
            // unmarshalled with this class's loader.
            bundle.classLoader = BackgroundAudioSettingsFragmentArgs::class.java.classLoader
            val __selectedType: BackgroundAudioSettingTypeViewItem
            if (bundle.containsKey("selectedType")) {
                // The check is on the class, not on the stored value, so for a given type the same
                // branch is always taken; a type that is neither Parcelable nor Serializable
                // throws whenever the key is present.
                if (Parcelable::class.java.isAssignableFrom(
                        BackgroundAudioSettingTypeViewItem::class.java
                    ) ||
                    Serializable::class.java
                        .isAssignableFrom(BackgroundAudioSettingTypeViewItem::class.java)
                ) {
                    // A present key holding null throws instead of falling back to Practice, and a
                    // value of another type makes the cast throw ClassCastException.
                    __selectedType = bundle.get("selectedType") as BackgroundAudioSettingTypeViewItem?
                        ?: throw IllegalArgumentException(
                            "Argument \"selectedType\" " +
                                "is marked as non-null but was passed a null value."
                        )
                } else {
                    throw UnsupportedOperationException(
                        BackgroundAudioSettingTypeViewItem::class.java.name +
                            " must implement" +
                            " Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // Only a missing key gives the default.
                __selectedType = BackgroundAudioSettingTypeViewItem.Practice
            }
            return BackgroundAudioSettingsFragmentArgs(
                selectedType = __selectedType,
                courseId = if (bundle.containsKey("courseId")) {
                    // getString can still return null for a key stored with a null value, which
                    // the nullable courseId accepts.
                    bundle.getString("courseId")
                } else {
                    null
                },
                isDarkTheme = if (bundle.containsKey("isDarkTheme")) {
                    bundle.getBoolean("isDarkTheme")
                } else {
                    false
                }
            )
        }
    }
}
