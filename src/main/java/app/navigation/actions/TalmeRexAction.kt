/*
 * Describes a global navigation to the destination bound to action_global_talmeRexFragment,
 * passing a collection id and a NavigationSource. Equal ids and sources give equal,
 * interchangeable actions.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.quasania.android.R
import org.quasania.presentation.analytics.NavigationSource

data class TalmeRexAction(val collectionId: String, val source: NavigationSource) : NavDirections {
    override val actionId: Int
        get() = R.id.action_global_talmeRexFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("collectionId", collectionId)
            // The branch is chosen once per class: Parcelable first, then Serializable, otherwise
            // an exception.
            when {
                Parcelable::class.java.isAssignableFrom(NavigationSource::class.java) -> putParcelable("source", source as Parcelable)
                Serializable::class.java.isAssignableFrom(NavigationSource::class.java) -> putSerializable("source", source as Serializable)
                else -> throw UnsupportedOperationException("${NavigationSource::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    /**
     * For example, collectionId "c9" prints as "ActionGlobalTalmeRexFragment(collectionId=c9,
     * source=...)", keeping the graph action's name rather than the class name.
     */
    override fun toString(): String =
        "ActionGlobalTalmeRexFragment(collectionId=$collectionId, source=$source)"
}
