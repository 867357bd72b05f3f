/*
 * Describes a global navigation action to the author details destination that carries one
 * AuthorDetailsViewItem. The navigation library uses actionId to pick the action and arguments to
 * build the destination's Bundle, and each read of arguments builds a new Bundle.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.quasania.android.R.id as NavActionIds
import org.quasania.presentation.common.models.author.AuthorDetailsViewItem

data class AuthorDetailsNavAction(val authorDetails: AuthorDetailsViewItem) : NavDirections {

    override val arguments: Bundle
        get() = Bundle().apply {
        // The check uses the declared class, not the runtime object, so every instance takes the
        // same branch, and Parcelable is tried before Serializable.
        if (Parcelable::class.java.isAssignableFrom(AuthorDetailsViewItem::class.java)) {
                putParcelable("authorDetails", authorDetails as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AuthorDetailsViewItem::class.java)) {
                putSerializable("authorDetails", authorDetails as Serializable)
            } else {
                // This throws when arguments is read, not when the action is created.
                throw UnsupportedOperationException(AuthorDetailsViewItem::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    override val actionId: Int
        get() = NavActionIds.action_global_authorDetailsFragment

    override fun toString(): String {
        return "ActionGlobalAuthorDetailsFragment(authorDetails=$authorDetails)"
    }
}
