/*
 * Builds the Bundle and destination id for the global content-options dialog action from one
 * BottomSheetNavigationParams value, and makes a fresh Bundle on each read of arguments.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import app.navigation9.BundleProvider
import java.io.Serializable
import org.quasania.android.R
import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationParams

data class ActionGlobalContentOptionsDialog(
  val bottomSheetNavigationParams: BottomSheetNavigationParams
) : BundleProvider {
  override val arguments: Bundle get() {
    val result = Bundle()
    // The branch depends only on the declared class, so every instance goes through the same put
    // call. A type that implements neither interface makes each read of arguments throw.
    if (Parcelable::class.java.isAssignableFrom(BottomSheetNavigationParams::class.java)) {
      result.putParcelable("bottomSheetNavigationParams", bottomSheetNavigationParams as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BottomSheetNavigationParams::class.java)) {
      result.putSerializable("bottomSheetNavigationParams", bottomSheetNavigationParams as Serializable)
    } else {
      throw UnsupportedOperationException(
        BottomSheetNavigationParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
      )
    }
    return result
  }

  override fun getPosition() = R.id.action_global_contentOptionsDialog
}
