/*
 * Collects pack, master-pack and course ids plus a NavigationSource into a new Bundle for the
 * global SolteRex action, and returns that action's id.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import app.navigation9.BundleProvider
import java.io.Serializable
import org.quasania.android.R
import org.quasania.presentation.analytics.NavigationSource

data class ActionGlobalSolteRexFragment(
  val packId: String,
  val masterPackId: String,
  val courseId: String?,
  val source: NavigationSource
) : BundleProvider {
  override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("packId", packId)
    result.putString("masterPackId", masterPackId)
    // courseId may be null. putString then stores a null under "courseId", so the key is present
    // but getString returns null.
    result.putString("courseId", courseId)
    // Parcelable wins when both interfaces apply. If neither applies, reading arguments throws
    // UnsupportedOperationException before any Bundle is returned.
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

  override fun getPosition() = R.id.action_global_solteRexFragment
}
