package app.library2

import android.os.Bundle
import androidx.navigation.NavDirections
import org.quasania.android.R
import org.quasania.presentation.common.models.author.AuthorDetailsViewItem

/**
 * My Library's own route to author details, the content router's fallback; the item is packed
 * under the key "authorDetails".
 */
data class ActionMyLibraryFragmentToAuthorDetailsFragment(
  val authorDetails: AuthorDetailsViewItem,
) : NavDirections {
  override val actionId: Int
    get() = R.id.action_myLibraryFragment_to_authorDetailsFragment

  override val arguments: Bundle
    get() = Bundle().apply { putParcelable("authorDetails", authorDetails) }
}
