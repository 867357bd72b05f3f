/*
 * Describes the navigation to the profile screen. It holds three arguments, reports the global
 * profile action id, and packs the arguments into a new Bundle each time arguments is read.
 * Equality, hash and text all cover the same three fields, so two instances with equal values
 * compare equal.
 */
package app.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import org.quasania.android.R
import org.quasania.presentation.features.profile.ProfileEntryPoint
import java.io.Serializable

class ProfileNavAction(
    val isHistoryTabSelected: Boolean,
    val profileEntryPoint: ProfileEntryPoint,
    val openCustomizeSheet: Boolean,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_global_profileFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("isHistoryTabSelected", isHistoryTabSelected)
            // The entry point is stored under one key: as a Parcelable if its type implements
            // Parcelable, otherwise as a Serializable if it implements that.
            if (Parcelable::class.java.isAssignableFrom(ProfileEntryPoint::class.java)) {
                putParcelable("profileEntryPoint", profileEntryPoint as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProfileEntryPoint::class.java)) {
                putSerializable("profileEntryPoint", profileEntryPoint as Serializable)
            }
            putBoolean("openCustomizeSheet", openCustomizeSheet)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileNavAction) return false

        if (isHistoryTabSelected != other.isHistoryTabSelected) return false
        if (profileEntryPoint != other.profileEntryPoint) return false
        if (openCustomizeSheet != other.openCustomizeSheet) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isHistoryTabSelected.hashCode()
        // The 31-multiplier mix folds each field's hash in order, so swapping the order of the
        // fields would change the result.
        result = 31 * result + profileEntryPoint.hashCode()
        result = 31 * result + openCustomizeSheet.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionGlobalProfileFragment(isHistoryTabSelected=$isHistoryTabSelected, profileEntryPoint=$profileEntryPoint, openCustomizeSheet=$openCustomizeSheet)"
    }
}
