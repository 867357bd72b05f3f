/*
 * Navigation directions from the SolteRex fragment to the reset-content confirmation dialog. The
 * bundle carries the confirmation type and an isFromIcLander flag that is always true. equals,
 * hashCode and toString are written out by hand, so the fixed flag appears in the hash and the
 * text even though it is not a constructor property.
 */
package app.solterex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.quasania.android.R
import org.quasania.android.main.menu.account.resetcontent.confirmation.ResetContentConfirmationType

data class ActionSolteRexFragmentToResetContentConfirmationDialog(
    val resetContentType: ResetContentConfirmationType
) : NavDirections {
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tried before Serializable; if the type implements neither, building
            // the arguments throws UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(ResetContentConfirmationType::class.java)) {
                result.putParcelable("resetContentType", this.resetContentType as Parcelable?)
            } else {
                if (!Serializable::class.java.isAssignableFrom(ResetContentConfirmationType::class.java)) {
                    throw UnsupportedOperationException(ResetContentConfirmationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putSerializable("resetContentType", this.resetContentType as Serializable?)
            }
            // The flag is not a property, so every instance sends true.
            result.putBoolean("isFromIcLander", true)
            return result
        }

    override val actionId: Int
        get() = R.id.action_solteRexFragment_to_resetContentConfirmationDialog

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is ActionSolteRexFragmentToResetContentConfirmationDialog) {
            return false
        } else {
            // Only resetContentType is compared, because the flag is the same for every instance.
            return this.resetContentType == other.resetContentType
        }
    }

    override fun hashCode(): Int {
        var result = this.resetContentType.hashCode()
        // Mixing in the constant flag's hash changes no equality outcome: equal types still give
        // equal hashes.
        result = result * 31 + true.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionSolteRexFragmentToResetContentConfirmationDialog(resetContentType=" + this.resetContentType + ", isFromIcLander=" + true + ")"
    }
}
