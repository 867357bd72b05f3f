/*
 * Wraps BottomSheetNavigationParams as a global navigation action to the content options dialog.
 * The navigation library takes actionId to choose the action and arguments to fill the dialog's
 * Bundle under the key bottomSheetNavigationParams. The receiving side must read that key in the
 * same Parcelable or Serializable form.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.quasania.android.R.id as NavActionIds
import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationParams

data class ContentOptionsNavAction(
    val bottomSheetNavigationParams: BottomSheetNavigationParams,
    ) : NavDirections {

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The declared class decides the branch, so every instance takes the same path, and
            // Parcelable wins when the class implements both.
            if (Parcelable::class.java.isAssignableFrom(BottomSheetNavigationParams::class.java)) {
                val parcelable = this.bottomSheetNavigationParams as Parcelable
                result.putParcelable("bottomSheetNavigationParams", parcelable)
            } else {
                // A class that is neither type makes every read of arguments throw.
                if (!Serializable::class.java.isAssignableFrom(BottomSheetNavigationParams::class.java)) {
                    throw UnsupportedOperationException(
                        BottomSheetNavigationParams::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putSerializable("bottomSheetNavigationParams", this.bottomSheetNavigationParams as Serializable)
            }
            return result
        }

    override val actionId: Int
        get() = NavActionIds.action_global_contentOptionsDialog

    override fun toString(): String {
        return "ActionGlobalContentOptionsDialog(bottomSheetNavigationParams=$bottomSheetNavigationParams)"
    }
}
