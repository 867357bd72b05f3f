/*
 * Navigation request for the SolteRex destination, carrying two pack ids, an optional course id
 * and the navigation source, all written into a fresh Bundle whenever arguments is read.
 */
package app.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import org.quasania.android.R
import org.quasania.presentation.analytics.NavigationSource
import java.io.Serializable

data class ActionGlobalSolteRexFragment(
  val packId: String,
  val masterPackId: String,
  val courseId: String?,
  val source: NavigationSource,
) : NavDirections {
  override val actionId: Int
    get() = R.id.action_global_solteRexFragment

  override val arguments: Bundle
    get() = Bundle().apply {
      putString("packId", packId)
      putString("masterPackId", masterPackId)
      // courseId may be null; putString stores the null under the key, so the key is present even
      // when no course was given.
      putString("courseId", courseId)
      if (Parcelable::class.java.isAssignableFrom(NavigationSource::class.java)) {
        putParcelable("source", source as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(NavigationSource::class.java)) {
        putSerializable("source", source as Serializable)
      } else {
        throw UnsupportedOperationException(NavigationSource::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
    }
}
