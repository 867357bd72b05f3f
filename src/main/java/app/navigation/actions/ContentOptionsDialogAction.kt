/*
 * Builds the NavDirections for the global content-options dialog action, carrying one
 * BottomSheetNavigationParams value under the key "bottomSheetNavigationParams". A fresh Bundle is
 * created on each read of arguments, and since this is a data class, two actions with equal params
 * compare equal.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.quasania.android.R
import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationParams

data class ContentOptionsDialogAction(val bottomSheetNavigationParams: BottomSheetNavigationParams) : NavDirections {
    override val actionId: Int
        get() = R.id.action_global_contentOptionsDialog

    override val arguments: Bundle
        get() = Bundle().apply {
            when {
                // If the params type implements neither Parcelable nor Serializable, every read of
                // arguments throws, so navigation fails instead of dropping the value.
                Parcelable::class.java.isAssignableFrom(BottomSheetNavigationParams::class.java) -> putParcelable("bottomSheetNavigationParams", bottomSheetNavigationParams as Parcelable)
                Serializable::class.java.isAssignableFrom(BottomSheetNavigationParams::class.java) -> putSerializable("bottomSheetNavigationParams", bottomSheetNavigationParams as Serializable)
                else -> throw UnsupportedOperationException("${BottomSheetNavigationParams::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    override fun toString(): String =
        "ActionGlobalContentOptionsDialog(bottomSheetNavigationParams=$bottomSheetNavigationParams)"
}
