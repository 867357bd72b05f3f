/*
 * Models the navigation from the tab bar to the settings dialog: getPosition gives the action id,
 * and each read of arguments builds a new Bundle that holds the flag and the source.
 */
package app.navigation7

import android.os.Bundle
import android.os.Parcelable
import app.navigation9.BundleProvider
import java.io.Serializable
import org.quasania.android.R
import org.quasania.presentation.analytics.NavigationSource

data class ActionTabBarFragmentToZenleLorSettingsDialog private constructor(
    val isFromPlayerSettings: Boolean,
    val source: NavigationSource
) : BundleProvider {

    /**
     * The public constructor takes source first and passes it to the private one, which stores the
     * flag first, so component1 and the printed order start with isFromPlayerSettings.
     */
    constructor(source: NavigationSource, isFromPlayerSettings: Boolean) : this(isFromPlayerSettings, source)

    override fun getPosition(): Int {
        return R.id.action_tabBarFragment_to_zenleLorSettingsDialog
    }

    override val arguments: Bundle get() {
            val dataClassBundle = Bundle()
            dataClassBundle.putBoolean("isFromPlayerSettings", isFromPlayerSettings)

            // Parcelable is checked before Serializable. A type that is neither throws when
            // arguments is read, not when the object is built.
            if (Parcelable::class.java.isAssignableFrom(NavigationSource::class.java)) {
                dataClassBundle.putParcelable("source", source)
            } else if (Serializable::class.java.isAssignableFrom(NavigationSource::class.java)) {
                dataClassBundle.putSerializable("source", source as Serializable)
            } else {
                throw UnsupportedOperationException(NavigationSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            return dataClassBundle
        }
}
