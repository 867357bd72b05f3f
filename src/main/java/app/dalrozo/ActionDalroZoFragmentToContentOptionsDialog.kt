/*
 * Navigation action to the content options dialog. Each read of arguments builds a new Bundle
 * holding the playlist navigation params under the key bottomSheetNavigationParams, and position
 * returns the action's resource id.
 */
package app.dalrozo

import android.os.Bundle
import android.os.Parcelable
import app.navigation9.BundleProvider
import app.screen.PlaylistNavigationParams
import java.io.Serializable
import org.quasania.android.R
import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationParams

data class ActionDalroZoFragmentToContentOptionsDialog(val bottomSheetNavigationParams: PlaylistNavigationParams) : BundleProvider {
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The interface is picked by checking BottomSheetNavigationParams, Parcelable first
            // and then Serializable; if it is neither, every read of arguments throws
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(BottomSheetNavigationParams::class.java)) {
                result.putParcelable("bottomSheetNavigationParams", bottomSheetNavigationParams as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BottomSheetNavigationParams::class.java)) {
                result.putSerializable("bottomSheetNavigationParams", bottomSheetNavigationParams as Serializable)
            } else {
                throw UnsupportedOperationException(BottomSheetNavigationParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override val position: Int
        get() = R.id.action_dalroZoFragment_to_ContentOptionsDialog
}
