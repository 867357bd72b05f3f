/*
 * Holds the arguments for a global navigation action to the up-next details destination: a title
 * and a Home source. Each read of arguments returns a new Bundle with title stored as a String and
 * source stored under the key source.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.quasania.android.R.id as NavActionIds
import org.quasania.presentation.analytics.Home
import org.quasania.presentation.analytics.NavigationSource

data class UpNextDetailsNavAction(
    val title: String,
    val source: Home,
) : NavDirections {

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("title", this.title)
            // The branch is chosen by the declared NavigationSource class, not by Home or the
            // runtime object, so every instance takes the same path.
            if (Parcelable::class.java.isAssignableFrom(NavigationSource::class.java)) {
                result.putParcelable("source", this.source as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(NavigationSource::class.java)) {
                    throw UnsupportedOperationException(
                        NavigationSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("source", this.source as Serializable)
            }
            return result
        }

    override val actionId: Int
        get() = NavActionIds.action_global_upNextDetailsFragment

    /**
     * The text uses the action's label, not the class name, so logs show
     * ActionGlobalUpNextDetailsFragment.
     */
    override fun toString(): String {
        return "ActionGlobalUpNextDetailsFragment(title=$title, source=$source)"
    }
}
