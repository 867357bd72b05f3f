/*
 * Carries a title string and a Home value for the global up-next details action. Each read of
 * arguments makes a new Bundle, puts in the title, and then stores source as Parcelable or
 * Serializable depending on a class test. If neither interface matches, it throws.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.quasania.android.R
import org.quasania.presentation.analytics.Home
import org.quasania.presentation.analytics.NavigationSource

data class ActionGlobalUpNextDetailsFragment2(
    val title: String,
    val source: Home
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_global_upNextDetailsFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            // title is non-null, so the "title" key always has a string, which may be empty.
            putString("title", title)
            // The source value is stored under "source", the same key used by the other actions
            // that carry a navigation source.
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
     * The printed name drops the trailing 2 and lists only the title and source.
     */
    override fun toString() = "ActionGlobalUpNextDetailsFragment(title=$title, source=$source)"
}
