/*
 * Describes the navigation action from the reset-content screen to its confirmation dialog,
 * carrying the chosen confirmation type as the dialog's argument.
 */
package app.resetcontent.nav

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import app.navigation9.BundleProvider
import org.quasania.android.R
import org.quasania.android.main.menu.account.resetcontent.confirmation.ResetContentConfirmationType

data class ActionResetContentFragmentToResetContentConfirmationDialog(
    val resetContentType: ResetContentConfirmationType
) : BundleProvider {
    override fun getPosition(): Int = R.id.action_resetContentFragment_to_resetContentConfirmationDialog
    /**
     * A new Bundle is built on each read; the type goes under the key resetContentType, as
     * Parcelable or else as Serializable, as decided by its declared class, and otherwise an
     * exception is thrown.
     */
    override val arguments: Bundle get() = Bundle().apply {
        when {
            // Parcelable is tested first, so a type that implements both is stored as Parcelable.
            Parcelable::class.java.isAssignableFrom(ResetContentConfirmationType::class.java) -> {
                putParcelable("resetContentType", resetContentType as Parcelable)
            }
            Serializable::class.java.isAssignableFrom(ResetContentConfirmationType::class.java) -> {
                putSerializable("resetContentType", resetContentType as Serializable)
            }
            else -> throw UnsupportedOperationException(ResetContentConfirmationType::class.java.name +
                    " must implement Parcelable or Serializable or must" +
                    " be an Enum.")
        }
    }
}
