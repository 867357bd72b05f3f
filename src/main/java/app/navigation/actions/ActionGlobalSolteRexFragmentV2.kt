/*
 * Builds the same four-key Bundle as ActionGlobalSolteRexFragment, from pack, master-pack and
 * course ids and a NavigationSource, and returns the SolteRex action id.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import app.navigation9.BundleProvider
import java.io.Serializable
import org.quasania.android.R
import org.quasania.presentation.analytics.NavigationSource

data class ActionGlobalSolteRexFragmentV2(
  val packId: String,
  val masterPackId: String,
  val courseId: String?,
  val source: NavigationSource
) : BundleProvider {
  /**
   * Same keys and destination id as ActionGlobalSolteRexFragment, so either class opens the
   * same screen.
   */
  override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("packId", packId)
    result.putString("masterPackId", masterPackId)
    // A null courseId is written as an explicit null entry, so containsKey("courseId") is still
    // true.
    result.putString("courseId", courseId)
    // The check uses the declared class, so it picks the same branch for every instance. An
    // unsupported type throws on every read.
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

  /**
   * Uses the name ActionGlobalSolteRexFragment, so logged instances of the two classes look
   * identical.
   */
  override fun toString(): String =
    "ActionGlobalSolteRexFragment(packId=$packId, masterPackId=$masterPackId, courseId=$courseId, source=$source)"
}
