/*
 * Describes the navigation from the saved-session screen to the rename screen as a data value. The
 * navigation library takes the destination from actionId and its arguments from a new bundle built
 * on each read of arguments.
 */
package app.contentlist.action

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import java.io.Serializable
import org.quasania.android.R
import org.quasania.presentation.common.models.rename.RenameContentFinishBehavior

data class ActionSavedSessionFragmentToRenameBookmarkFragment(
    val courseId: String,
    val finishBehavior: RenameContentFinishBehavior,
) : NavDirections {
    override val actionId: Int
        @IdRes get() = R.id.action_savedSessionFragment_to_renameBookmarkFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("courseId", this.courseId)
            // The check runs on the class itself, so Parcelable wins when the type implements both
            // interfaces, and the value is cast to match the chosen put method.
            if (Parcelable::class.java.isAssignableFrom(RenameContentFinishBehavior::class.java)) {
                result.putParcelable("finishBehavior", this.finishBehavior as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RenameContentFinishBehavior::class.java)) {
                result.putSerializable("finishBehavior", this.finishBehavior as Serializable)
            } else {
                // Reached only when the behavior type implements neither interface, so every read
                // of arguments throws.
                throw UnsupportedOperationException(RenameContentFinishBehavior::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
