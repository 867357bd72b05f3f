/*
 * Navigation action from the tab bar to the set-custom-name screen; it carries courseId and a
 * finish behavior into the Bundle that arguments builds anew on each read.
 */
package app.navigation7

import android.os.Bundle
import android.os.Parcelable
import app.navigation9.BundleProvider
import java.io.Serializable
import org.quasania.android.R
import org.quasania.presentation.common.models.rename.RenameContentFinishBehavior

data class TabBarToSetCustomNameAction(
    val courseId: String,
    val finishBehavior: RenameContentFinishBehavior
) : BundleProvider {

    override fun getPosition(): Int = R.id.action_tabBarFragment_to_SetCustomNameFragment

    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putString("courseId", courseId)
        // How finishBehavior is stored depends on the declared type RenameContentFinishBehavior:
        // Parcelable wins over Serializable, and a type that is neither makes every read throw
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(RenameContentFinishBehavior::class.java)) {
            bundle.putParcelable("finishBehavior", finishBehavior as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RenameContentFinishBehavior::class.java)) {
            bundle.putSerializable("finishBehavior", finishBehavior as Serializable)
        } else {
            throw UnsupportedOperationException(
                RenameContentFinishBehavior::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return bundle
    }

    /**
     * Uses the navigation action's name, so logs show the action rather than this class.
     */
    override fun toString() =
        "ActionTabBarFragmentToSetCustomNameFragment(courseId=$courseId, finishBehavior=$finishBehavior)"
}
