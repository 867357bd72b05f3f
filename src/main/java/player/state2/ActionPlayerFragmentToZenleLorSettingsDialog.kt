/*
 * Packs the settings flag and navigation source into a Bundle and returns the navigation action
 * id, both through the BundleProvider members.
 */
package player.state2

import android.os.Bundle
import android.os.Parcelable
import app.navigation9.BundleProvider
import java.io.Serializable
import org.quasania.android.R
import org.quasania.presentation.analytics.NavigationSource

data class ActionPlayerFragmentToZenleLorSettingsDialog(
    val isFromPlayerSettings: Boolean,
    val source: NavigationSource
) : BundleProvider {
    /**
     * A getter, so each read builds a new Bundle under the keys "isFromPlayerSettings" and
     * "source".
     */
    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putBoolean("isFromPlayerSettings", isFromPlayerSettings)
        // Checks the declared NavigationSource class, not the runtime value, so every call takes
        // the same branch; an enum takes the Serializable branch because Kotlin enums are
        // Serializable.
        if (Parcelable::class.java.isAssignableFrom(NavigationSource::class.java)) {
            bundle.putParcelable("source", source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NavigationSource::class.java)) {
            bundle.putSerializable("source", source as Serializable)
        } else {
            throw UnsupportedOperationException(NavigationSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
    }

    override fun getPosition(): Int {
        return R.id.action_playerFragment_to_zenleLorSettingsDialog
    }
}
