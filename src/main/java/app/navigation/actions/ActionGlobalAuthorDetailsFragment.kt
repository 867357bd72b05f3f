/*
 * Packs one AuthorDetailsViewItem as the arguments of the global author-details navigation action.
 * A navigator takes actionId to choose the route and reads arguments to get the Bundle it passes
 * on, and that Bundle is rebuilt each time it is read.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.quasania.android.R
import org.quasania.presentation.common.models.author.AuthorDetailsViewItem

data class ActionGlobalAuthorDetailsFragment(
    val authorDetails: AuthorDetailsViewItem
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_global_authorDetailsFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            when {
                // The check tests the declared class rather than the object, so every instance
                // takes the same branch; a class that is both Parcelable and Serializable is
                // stored as Parcelable.
                Parcelable::class.java.isAssignableFrom(AuthorDetailsViewItem::class.java) -> {
                    putParcelable("authorDetails", authorDetails as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(AuthorDetailsViewItem::class.java) -> {
                    putSerializable("authorDetails", authorDetails as Serializable)
                }
                else -> {
                    // Nothing fails when the object is built; this is thrown only when arguments
                    // is read.
                    throw UnsupportedOperationException(
                        AuthorDetailsViewItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
        }
}
