/*
 * Wraps a collection id and a NavigationSource in a fresh Bundle for the global TalmeRex action,
 * and returns that action's id.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import app.navigation9.BundleProvider
import java.io.Serializable
import org.quasania.android.R
import org.quasania.presentation.analytics.NavigationSource

data class ActionGlobalTalmeRexFragment(
  val collectionId: String,
  val source: NavigationSource
) : BundleProvider {
  override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("collectionId", collectionId)
    // The destination has to read "collectionId" as a String and "source" with the getter that
    // matches the branch taken here.
    if (Parcelable::class.java.isAssignableFrom(NavigationSource::class.java)) {
      result.putParcelable("source", source as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NavigationSource::class.java)) {
      result.putSerializable("source", source as Serializable)
    } else {
      throw UnsupportedOperationException(
        NavigationSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
      )
    }
    return result
  }

  override fun getPosition() = R.id.action_global_talmeRexFragment
}
