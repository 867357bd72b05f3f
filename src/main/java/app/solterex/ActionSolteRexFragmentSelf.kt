/*
 * Navigation directions that reopen the SolteRex fragment from itself under its self action id,
 * carrying packId, courseId and source as bundle arguments.
 */
package app.solterex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.quasania.android.R
import org.quasania.presentation.analytics.NavigationSource

data class ActionSolteRexFragmentSelf(
    val packId: String,
    val courseId: String?,
    val source: NavigationSource
) : NavDirections {
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("packId", this.packId)
            // courseId may be null and is then stored as null.
            result.putString("courseId", this.courseId)
            // The source is stored as Parcelable when NavigationSource implements it, otherwise as
            // Serializable; a type implementing neither makes reading the arguments throw
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(NavigationSource::class.java)) {
                result.putParcelable("source", this.source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NavigationSource::class.java)) {
                result.putSerializable("source", this.source as Serializable)
            } else {
                throw UnsupportedOperationException(NavigationSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override val actionId: Int
        get() = R.id.action_solteRexFragment_self
}
