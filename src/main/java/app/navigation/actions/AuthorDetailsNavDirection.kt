/*
 * Builds a global navigation action to the author details destination with the same action id,
 * argument key and toString text as AuthorDetailsNavAction. It fills its Bundle through explicit
 * branches instead of apply.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.quasania.android.R.id as NavActionIds
import org.quasania.presentation.common.models.author.AuthorDetailsViewItem

data class AuthorDetailsNavDirection(val authorDetails: AuthorDetailsViewItem) : NavDirections {

    override val arguments: Bundle
        get() {
            // Each read returns a new Bundle, so a caller that changes it does not affect later
            // reads.
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(AuthorDetailsViewItem::class.java)) {
                result.putParcelable("authorDetails", this.authorDetails as Parcelable)
            } else {
                // This is reached only when the class is not Parcelable. If it is not Serializable
                // either, every read of arguments throws rather than returning a Bundle without
                // the key.
                if (!Serializable::class.java.isAssignableFrom(AuthorDetailsViewItem::class.java)) {
                    throw UnsupportedOperationException(
                        AuthorDetailsViewItem::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("authorDetails", this.authorDetails as Serializable)
            }
            return result
        }

    override val actionId: Int
        get() = NavActionIds.action_global_authorDetailsFragment

    override fun toString(): String {
        return "ActionGlobalAuthorDetailsFragment(authorDetails=$authorDetails)"
    }
}
