/*
 * Wraps one author-details item as a navigation request: actionId names the global destination,
 * and arguments builds a fresh Bundle on every read that stores the item under "authorDetails".
 */
package app.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import org.quasania.android.R
import org.quasania.presentation.common.models.author.AuthorDetailsViewItem
import java.io.Serializable

data class ActionGlobalAuthorDetailsFragment(
  val authorDetails: AuthorDetailsViewItem,
) : NavDirections {
  override val actionId: Int
    get() = R.id.action_global_authorDetailsFragment

  override val arguments: Bundle
    get() = Bundle().apply {
      // Parcelable is tested before Serializable, so a type implementing both is stored as a
      // Parcelable; a type implementing neither makes every read of arguments throw.
      if (Parcelable::class.java.isAssignableFrom(AuthorDetailsViewItem::class.java)) {
        putParcelable("authorDetails", authorDetails as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(AuthorDetailsViewItem::class.java)) {
        putSerializable("authorDetails", authorDetails as Serializable)
      } else {
        throw UnsupportedOperationException(AuthorDetailsViewItem::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
    }
}
