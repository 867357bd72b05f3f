package app.library2

import android.os.Bundle
import androidx.navigation.NavDirections
import org.quasania.android.R
import org.quasania.presentation.analytics.NavigationSource

/**
 * My Library's own route to a pack container, the one the content router falls back on when the
 * tab's action can't be taken from the current screen; courseId may be null.
 */
data class ActionMyLibraryFragmentToSolteRexFragment(
  val packId: String,
  val masterPackId: String,
  val courseId: String?,
  val source: NavigationSource,
) : NavDirections {
  override val actionId: Int
    get() = R.id.action_myLibraryFragment_to_solteRexFragment

  override val arguments: Bundle
    get() = Bundle().apply {
      putString("packId", packId)
      putString("masterPackId", masterPackId)
      putString("courseId", courseId)
      putParcelable("source", source)
    }
}
