/*
 * Packages a global navigation to the author-details destination as NavDirections. A navigation
 * controller reads actionId and then the arguments bundle, which holds one entry under the key
 * "authorDetails".
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.quasania.android.R
import org.quasania.presentation.common.models.author.AuthorDetailsViewItem

data class AuthorDetailsAction(val authorDetails: AuthorDetailsViewItem) : NavDirections {
    override val actionId: Int
        get() = R.id.action_global_authorDetailsFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            // The check uses the declared class rather than the instance, so every instance takes
            // the same branch. Parcelable is tried first, so a type that implements both
            // interfaces is stored as Parcelable.
            when {
                Parcelable::class.java.isAssignableFrom(AuthorDetailsViewItem::class.java) -> putParcelable("authorDetails", authorDetails as Parcelable)
                Serializable::class.java.isAssignableFrom(AuthorDetailsViewItem::class.java) -> putSerializable("authorDetails", authorDetails as Serializable)
                else -> throw UnsupportedOperationException("${AuthorDetailsViewItem::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    override fun toString(): String =
        "ActionGlobalAuthorDetailsFragment(authorDetails=$authorDetails)"
}
