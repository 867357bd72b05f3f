/*
 * Carries the bottom-sheet navigation parameters to the global content-options dialog. Each read
 * of arguments builds a new Bundle that holds the parameters under the key
 * "bottomSheetNavigationParams".
 */
package app.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import org.quasania.android.R
import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationParams
import java.io.Serializable

data class ActionGlobalContentOptionsDialog(
  val bottomSheetNavigationParams: BottomSheetNavigationParams,
) : NavDirections {
  override val actionId: Int
    get() = R.id.action_global_contentOptionsDialog

  override val arguments: Bundle
    get() = Bundle().apply {
      // The check runs on the declared class, not on the runtime object, so the branch taken is
      // the same on every call. If the class has neither interface, reading arguments throws
      // UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(BottomSheetNavigationParams::class.java)) {
        putParcelable("bottomSheetNavigationParams", bottomSheetNavigationParams as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BottomSheetNavigationParams::class.java)) {
        putSerializable("bottomSheetNavigationParams", bottomSheetNavigationParams as Serializable)
      } else {
        throw UnsupportedOperationException(BottomSheetNavigationParams::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
    }
}
