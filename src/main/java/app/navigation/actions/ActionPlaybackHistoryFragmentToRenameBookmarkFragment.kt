/*
 * Builds the arguments for the rename-bookmark step reached from the playback history screen: a
 * course id and a RenameContentFinishBehavior, returned together with that action's id.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import app.navigation9.BundleProvider
import java.io.Serializable
import org.quasania.android.R
import org.quasania.presentation.common.models.rename.RenameContentFinishBehavior

data class ActionPlaybackHistoryFragmentToRenameBookmarkFragment(
  val courseId: String,
  val finishBehavior: RenameContentFinishBehavior
) : BundleProvider {
  override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("courseId", courseId)
    // The finish behavior goes in as Parcelable if its declared class implements that interface,
    // otherwise as Serializable, which also covers enums. If neither fits, every read of arguments
    // throws.
    if (Parcelable::class.java.isAssignableFrom(RenameContentFinishBehavior::class.java)) {
      result.putParcelable("finishBehavior", finishBehavior as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RenameContentFinishBehavior::class.java)) {
      result.putSerializable("finishBehavior", finishBehavior as Serializable)
    } else {
      throw UnsupportedOperationException(
        RenameContentFinishBehavior::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
      )
    }
    return result
  }

  override fun getPosition() = R.id.action_playbackHistoryFragment_to_renameBookmarkFragment
}
