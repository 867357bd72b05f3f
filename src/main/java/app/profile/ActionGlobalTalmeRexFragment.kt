/*
 * Navigation request for the TalmeRex destination: a collection id plus the NavigationSource,
 * rebuilt into a new Bundle on each read of arguments.
 */
package app.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import org.quasania.android.R
import org.quasania.presentation.analytics.NavigationSource
import java.io.Serializable

data class ActionGlobalTalmeRexFragment(
  val collectionId: String,
  val source: NavigationSource,
) : NavDirections {
  override val actionId: Int
    get() = R.id.action_global_talmeRexFragment

  override val arguments: Bundle
    get() = Bundle().apply {
      putString("collectionId", collectionId)
      // As in the other actions, Parcelable wins over Serializable, and a source type with neither
      // interface makes the getter throw after collectionId has already been put.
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
