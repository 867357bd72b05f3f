/*
 * Rebuilds the profile screen's three arguments from a Bundle, with a default for each absent key:
 * no history tab, the TabBar entry point, and no customize sheet. fromBundle reads each key only
 * after checking containsKey.
 */
package app.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import org.quasania.presentation.features.profile.ProfileEntryPoint
import java.io.Serializable

data class ProfileFragmentArgs(
  val isHistoryTabSelected: Boolean,
  val profileEntryPoint: ProfileEntryPoint,
  val openCustomizeSheet: Boolean,
) : NavArgs {
  @Suppress("CyclomaticComplexMethod")
  @SuppressWarnings("deprecation", "MagicNumber")
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProfileFragmentArgs {
      // The class loader is set before any read so the entry point can be unmarshalled with this
      // module's classes.
      bundle.classLoader = ProfileFragmentArgs::class.java.classLoader
      val __isHistoryTabSelected : Boolean
      if (bundle.containsKey("isHistoryTabSelected")) {
        __isHistoryTabSelected = bundle.getBoolean("isHistoryTabSelected")
      } else {
        __isHistoryTabSelected = false
      }
      val __profileEntryPoint : ProfileEntryPoint?
      if (bundle.containsKey("profileEntryPoint")) {
        if (Parcelable::class.java.isAssignableFrom(ProfileEntryPoint::class.java) ||
            Serializable::class.java.isAssignableFrom(ProfileEntryPoint::class.java)) {
          // bundle.get returns the stored object unchanged; a non-null value of another type fails
          // this cast with ClassCastException.
          __profileEntryPoint = bundle.get("profileEntryPoint") as ProfileEntryPoint?
        } else {
          throw UnsupportedOperationException(ProfileEntryPoint::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key stored with a null value counts as present, so it reaches this throw rather than
        // the TabBar default.
        if (__profileEntryPoint == null) {
          throw IllegalArgumentException("Argument \"profileEntryPoint\" is marked as non-null but was passed a null value.")
        }
      } else {
        __profileEntryPoint = ProfileEntryPoint.TabBar
      }
      val __openCustomizeSheet : Boolean
      if (bundle.containsKey("openCustomizeSheet")) {
        __openCustomizeSheet = bundle.getBoolean("openCustomizeSheet")
      } else {
        __openCustomizeSheet = false
      }
      return ProfileFragmentArgs(__isHistoryTabSelected, __profileEntryPoint, __openCustomizeSheet)
    }
  }
}
