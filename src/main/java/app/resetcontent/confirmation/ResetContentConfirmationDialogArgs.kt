/*
 * Rebuilds the reset-content confirmation dialog's navigation arguments from a Bundle.
 * resetContentType is required and must be non-null, while isFromIcLander is optional and defaults
 * to false.
 */
package app.resetcontent.confirmation

import android.os.Bundle
import android.os.Parcelable
import helpers.Helpers
import java.io.Serializable
import org.quasania.android.main.menu.account.resetcontent.confirmation.ResetContentConfirmationType
import androidx.navigation.NavArgs

data class ResetContentConfirmationDialogArgs(
  val resetContentType: ResetContentConfirmationType,
  val isFromIcLander: Boolean,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ResetContentConfirmationDialogArgs {
      // When Helpers reports the resetContentType key as absent, this throws before anything else
      // is read.
      if (!Helpers.bundleContainsKeyOfClass(bundle, "bundle", ResetContentConfirmationDialogArgs::class.java, "resetContentType")) throw IllegalArgumentException("Required argument \"resetContentType\" is missing and does not have an android:defaultValue") else {
        val enumClass = ResetContentConfirmationType::class.java
        // ResetContentConfirmationType is an enum, as its ordinal use in ResetContentViewMapper
        // shows, and enums are Serializable through java.lang.Enum, so this check passes.
        if (!Parcelable::class.java.isAssignableFrom(enumClass) && !Serializable::class.java.isAssignableFrom(enumClass)) throw UnsupportedOperationException(enumClass.name.plus(" must implement Parcelable or Serializable or must be an Enum."))
        // A key holding null throws here, and a value of another class fails the cast with
        // ClassCastException.
        val resetContentType = bundle.get("resetContentType") as ResetContentConfirmationType?
            ?: throw IllegalArgumentException("Argument \"resetContentType\" is marked as non-null but was passed a null value.")
        // Example: a bundle without isFromIcLander yields false, and one holding true yields true.
        val isFromIcLander = if (bundle.containsKey("isFromIcLander")) bundle.getBoolean("isFromIcLander") else false
        return ResetContentConfirmationDialogArgs(resetContentType, isFromIcLander)
      }
    }
  }
}
