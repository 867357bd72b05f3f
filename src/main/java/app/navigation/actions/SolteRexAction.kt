/*
 * Describes a global navigation to the destination bound to action_global_solteRexFragment,
 * passing two pack ids, an optional course id and a NavigationSource in one Bundle.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.quasania.android.R
import org.quasania.presentation.analytics.NavigationSource

data class SolteRexAction(
    val packId: String,
    val masterPackId: String,
    val courseId: String?,
    val source: NavigationSource
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_global_solteRexFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("packId", packId)
            putString("masterPackId", masterPackId)
            // putString accepts null, so a null courseId is still written under "courseId" and
            // reads back as null.
            putString("courseId", courseId)
            // This runs after the three strings are written, but if neither interface applies, the
            // whole getter throws and no bundle is returned.
            when {
                Parcelable::class.java.isAssignableFrom(NavigationSource::class.java) -> putParcelable("source", source as Parcelable)
                Serializable::class.java.isAssignableFrom(NavigationSource::class.java) -> putSerializable("source", source as Serializable)
                else -> throw UnsupportedOperationException("${NavigationSource::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    override fun toString(): String =
        "ActionGlobalSolteRexFragment(packId=$packId, masterPackId=$masterPackId, courseId=$courseId, source=$source)"
}
