/*
 * Builds the arguments for the global SolteRex action. These are two pack ids, an optional course
 * id and a NavigationSource. Each read of arguments makes a new Bundle: the three strings go in
 * first, then the source is stored as Parcelable or Serializable, chosen by its class.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.quasania.android.R
import org.quasania.presentation.analytics.NavigationSource

data class ActionGlobalSolteRexFragment2(
    val packId: String,
    val masterPackId: String,
    val courseId: String?,
    val source: NavigationSource
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_global_solteRexFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            // packId and masterPackId are both non-null and are stored under separate keys, so
            // passing the same id for both still writes two entries.
            putString("packId", packId)
            putString("masterPackId", masterPackId)
            // courseId may be null. putString then still writes the "courseId" key, with a null
            // value, so a reader finds the key present but gets null back.
            putString("courseId", courseId)
            when {
                Parcelable::class.java.isAssignableFrom(NavigationSource::class.java) -> {
                    putParcelable("source", source as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(NavigationSource::class.java) -> {
                    putSerializable("source", source as Serializable)
                }
                else -> {
                    // The strings are already in the Bundle when this throws, but the exception
                    // means the Bundle is never returned.
                    throw UnsupportedOperationException(
                        NavigationSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
        }

    /**
     * The text names ActionGlobalSolteRexFragment, which differs from this class's name.
     */
    override fun toString() =
        "ActionGlobalSolteRexFragment(packId=$packId, masterPackId=$masterPackId, courseId=$courseId, source=$source)"
}
