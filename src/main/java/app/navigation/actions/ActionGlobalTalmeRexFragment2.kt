/*
 * Carries a collection id and a NavigationSource for the global TalmeRex action. arguments builds
 * a fresh Bundle on each read: the id goes in as a string, and the source is stored by the
 * interface its declared class implements. If the class implements neither interface, it throws.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.quasania.android.R
import org.quasania.presentation.analytics.NavigationSource

data class ActionGlobalTalmeRexFragment2(
    val collectionId: String,
    val source: NavigationSource
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_global_talmeRexFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            // collectionId is non-null, so this key is always present with a value.
            putString("collectionId", collectionId)
            // The branch is picked from the class, not from the source value, so each
            // NavigationSource instance takes the same path.
            when {
                Parcelable::class.java.isAssignableFrom(NavigationSource::class.java) -> {
                    putParcelable("source", source as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(NavigationSource::class.java) -> {
                    putSerializable("source", source as Serializable)
                }
                else -> {
                    throw UnsupportedOperationException(
                        NavigationSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
        }

    /**
     * The text names ActionGlobalTalmeRexFragment, not this class, so logs show that name
     * and not this class name.
     */
    override fun toString() = "ActionGlobalTalmeRexFragment(collectionId=$collectionId, source=$source)"
}
