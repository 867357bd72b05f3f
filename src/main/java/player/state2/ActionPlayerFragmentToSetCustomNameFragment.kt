/*
 * Navigation action from the player to the custom name screen, bundling a course id and a finish
 * behavior. A fresh Bundle is built on each read of arguments.
 */
package player.state2

import android.os.Bundle
import android.os.Parcelable
import app.navigation9.BundleProvider
import org.quasania.android.R
import org.quasania.presentation.common.models.rename.RenameContentFinishBehavior
import java.io.Serializable

data class ActionPlayerFragmentToSetCustomNameFragment(
    val courseId: String,
    val finishBehavior: RenameContentFinishBehavior
) : BundleProvider {
    override fun getPosition(): Int = R.id.action_playerFragment_to_setCustomNameFragment
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("courseId", courseId)
            // Parcelable is tried before Serializable, so enums take the second branch; a type
            // that implements neither makes every read of arguments throw.
            if (Parcelable::class.java.isAssignableFrom(RenameContentFinishBehavior::class.java)) {
                putParcelable("finishBehavior", finishBehavior as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RenameContentFinishBehavior::class.java)) {
                putSerializable("finishBehavior", finishBehavior as Serializable)
            } else {
                throw UnsupportedOperationException(
                    RenameContentFinishBehavior::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }
}
