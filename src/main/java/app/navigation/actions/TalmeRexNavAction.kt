/*
 * Holds the arguments for a global navigation action to the talmeRex destination: a collection id
 * and a NavigationSource. Each read of arguments builds a new Bundle, storing collectionId as a
 * String and source as Parcelable or Serializable, chosen by the declared class of
 * NavigationSource.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.quasania.android.R.id as NavActionIds
import org.quasania.presentation.analytics.NavigationSource

data class TalmeRexNavAction(
    val collectionId: String,
    val source: NavigationSource
) : NavDirections {

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("collectionId", this.collectionId)
            // The keys collectionId and source must match the names the destination reads. The
            // Parcelable branch is tried first, and Serializable is used only as the fallback.
            if (Parcelable::class.java.isAssignableFrom(NavigationSource::class.java)) {
                result.putParcelable("source", this.source as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(NavigationSource::class.java)) {
                    throw UnsupportedOperationException(
                        NavigationSource::class.java
                            .name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("source", this.source as java.io.Serializable)
            }
            return result
        }

    override val actionId: Int
        get() = NavActionIds.action_global_talmeRexFragment

    override fun toString(): String {
        return "ActionGlobalTalmeRexFragment(collectionId=$collectionId, source=$source)"
    }
}
