/*
 * Describes navigation to the up-next details screen with a title and a navigation source. It
 * builds a new argument Bundle on each read, and equality and hashing use both fields.
 */
package app.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import org.quasania.android.R
import org.quasania.presentation.analytics.NavigationSource
import java.io.Serializable

class UpNextDetailsNavAction(
    val title: String,
    val source: NavigationSource
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_global_upNextDetailsFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("title", title)
            // The source goes under the key source, tried as Parcelable first and then as
            // Serializable.
            when {
                Parcelable::class.java.isAssignableFrom(NavigationSource::class.java) -> {
                    putParcelable("source", source)
                }

                Serializable::class.java.isAssignableFrom(NavigationSource::class.java) -> {
                    putSerializable("source", source as Serializable)
                }

                else -> {
                    // Reached only when NavigationSource implements neither interface, so reading
                    // arguments then throws.
                    throw UnsupportedOperationException(NavigationSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The runtime class must match exactly, and a null other yields false here.
        if (other?.javaClass != javaClass) return false

        other as UpNextDetailsNavAction

        if (title != other.title) return false
        if (source != other.source) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + source.hashCode()
        return result
    }

    override fun toString(): String {
        // The text uses the action name rather than the class name.
        return "ActionGlobalUpNextDetailsFragment(title=$title, source=$source)"
    }
}
