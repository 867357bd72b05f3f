/*
 * Holds a course id and a rename finish behavior for one navigation action, and packs them into a
 * Bundle whenever the arguments are read.
 */
package app.playlist

import android.os.Bundle
import android.os.Parcelable
import app.navigation9.BundleProvider
import java.io.Serializable
import org.quasania.android.R
import org.quasania.presentation.common.models.rename.RenameContentFinishBehavior

data class ActionPlaylistLanderFragmentToRenameBookmarkFragment(
    val courseId: String,
    val finishBehavior: RenameContentFinishBehavior
) : BundleProvider {
    /**
     * This is a getter, so every read builds a new Bundle from the current fields, under the keys
     * courseId and finishBehavior.
     */
    override val arguments: Bundle get() = Bundle().apply {
        putString("courseId", courseId)
        val _finishBehavior = finishBehavior
        when {
            // The branch depends on the declared class, not the runtime object. Parcelable wins
            // when both interfaces apply, and a class with neither makes every read throw.
            Parcelable::class.java.isAssignableFrom(RenameContentFinishBehavior::class.java) -> {
                putParcelable("finishBehavior", _finishBehavior as Parcelable)
            }
            Serializable::class.java.isAssignableFrom(RenameContentFinishBehavior::class.java) -> {
                putSerializable("finishBehavior", _finishBehavior as Serializable)
            }
            else -> throw UnsupportedOperationException(RenameContentFinishBehavior::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    /**
     * Returns the navigation action id that goes with these arguments.
     */
    override fun getPosition() = R.id.action_playlistLanderFragment_to_renameBookmarkFragment
}
