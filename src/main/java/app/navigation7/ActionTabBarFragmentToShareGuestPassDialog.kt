/*
 * Models the navigation from the tab bar to the share guest pass dialog: getPosition gives the
 * action id, and arguments builds a new Bundle on every read that holds the ShareGuestPassSource
 * under the key "source".
 */
package app.navigation7

import android.os.Bundle
import android.os.Parcelable
import app.navigation9.BundleProvider
import java.io.Serializable
import org.quasania.android.R
import org.quasania.presentation.globalActionsNavigator.destinations.ShareGuestPassSource

data class ActionTabBarFragmentToShareGuestPassDialog(val source: ShareGuestPassSource) : BundleProvider {

    override fun getPosition(): Int {
        return R.id.action_tabBarFragment_to_shareGuestPassDialog
    }

    override val arguments: Bundle get() {
            val dataClassBundle = Bundle()

            // The check runs on the declared class, not on the runtime value. If it matches
            // neither Parcelable nor Serializable, the Bundle is returned with no "source" entry.
            if (Parcelable::class.java.isAssignableFrom(ShareGuestPassSource::class.java)) {
                dataClassBundle.putParcelable("source", source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ShareGuestPassSource::class.java)) {
                dataClassBundle.putSerializable("source", source)
            }

            return dataClassBundle
        }
}
