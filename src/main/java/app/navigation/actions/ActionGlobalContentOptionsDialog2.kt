/*
 * Wraps one BottomSheetNavigationParams value as the arguments of the global content-options
 * dialog action. Callers give the whole object to a navigator, which reads actionId and then
 * arguments. The data-class equality compares the params value.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.quasania.android.R
import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationParams

data class ActionGlobalContentOptionsDialog2(
    val bottomSheetNavigationParams: BottomSheetNavigationParams
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_global_contentOptionsDialog

    override val arguments: Bundle
        get() = Bundle().apply {
            when {
                // Parcelable is tried first, so a params class that implements both interfaces
                // goes into the Bundle through putParcelable under "bottomSheetNavigationParams".
                Parcelable::class.java.isAssignableFrom(BottomSheetNavigationParams::class.java) -> {
                    putParcelable("bottomSheetNavigationParams", bottomSheetNavigationParams as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(BottomSheetNavigationParams::class.java) -> {
                    putSerializable("bottomSheetNavigationParams", bottomSheetNavigationParams as Serializable)
                }
                else -> {
                    // Raised the first time arguments is read, which means a bad params type is
                    // found only when navigating.
                    throw UnsupportedOperationException(
                        BottomSheetNavigationParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
        }

    /**
     * The text drops the trailing 2 from the class name, so logs show
     * ActionGlobalContentOptionsDialog.
     */
    override fun toString() = "ActionGlobalContentOptionsDialog(bottomSheetNavigationParams=$bottomSheetNavigationParams)"
}
