/*
 * Reads the bottom sheet's one required argument out of a Bundle and wraps it as NavArgs.
 * fromBundle runs three checks in order: the key is present, the parameter type is Parcelable or
 * Serializable, and the stored value is non-null. It throws on the first check that fails.
 */
package app.navigation4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import helpers.Helpers
import java.io.Serializable
import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationParams

data class BottomSheetContentFragmentArgs(
    val bottomSheetNavigationParams: BottomSheetNavigationParams
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BottomSheetContentFragmentArgs {
            // A missing key raises IllegalArgumentException because there is no default value to
            // fall back on.
            if (!Helpers.bundleContainsKeyOfClass(
                    bundle,
                    "bundle",
                    BottomSheetContentFragmentArgs::class.java,
                    "bottomSheetNavigationParams"
                )
            ) {
                throw IllegalArgumentException("Required argument \"bottomSheetNavigationParams\" is missing and does not have an android:defaultValue")
            } else {
                // This tests the declared class rather than the bundle's contents, so it has the
                // same outcome on every call.
                if (!Parcelable::class.java.isAssignableFrom(BottomSheetNavigationParams::class.java) && !Serializable::class.java.isAssignableFrom(
                        BottomSheetNavigationParams::class.java)
                ) {
                    throw UnsupportedOperationException(BottomSheetNavigationParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // A value of some other type stored under this key fails this cast with
                    // ClassCastException.
                    val params = bundle["bottomSheetNavigationParams"] as BottomSheetNavigationParams?
                    if (params == null) {
                        throw IllegalArgumentException("Argument \"bottomSheetNavigationParams\" is marked as non-null but was passed a null value.")
                    } else {
                        return BottomSheetContentFragmentArgs(
                            bottomSheetNavigationParams = params
                        )
                    }
                }
            }
        }
    }
}
