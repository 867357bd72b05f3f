/*
 * Passes the current background-audio choice, an optional course id and a theme flag to the
 * background-audio settings screen. A navigator reads actionId for the route, and arguments gives
 * a new Bundle holding all three values under their property names.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.quasania.android.R
import org.quasania.presentation.playerModeManager.BackgroundAudioSettingTypeViewItem

data class ActionGlobalToBackgroundAudioSettingsFragment(
    val selectedType: BackgroundAudioSettingTypeViewItem,
    val courseId: String?,
    val isDarkTheme: Boolean
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_global_to_backgroundAudioSettingsFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            // The selected type is stored as Parcelable when its class allows it, or else as
            // Serializable.
            when {
                Parcelable::class.java.isAssignableFrom(BackgroundAudioSettingTypeViewItem::class.java) -> {
                    putParcelable("selectedType", selectedType as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(BackgroundAudioSettingTypeViewItem::class.java) -> {
                    putSerializable("selectedType", selectedType as Serializable)
                }
            }
            // A null courseId still writes the key, with a null value.
            putString("courseId", courseId)
            // isDarkTheme is stored as a plain boolean under "isDarkTheme".
            putBoolean("isDarkTheme", isDarkTheme)
        }
}
