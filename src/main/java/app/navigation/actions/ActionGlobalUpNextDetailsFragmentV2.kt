/*
 * Uses the same keys, key order and action id as ActionGlobalUpNextDetailsFragment, so both
 * classes lead to one destination carrying a title and a Home source.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import app.navigation9.BundleProvider
import java.io.Serializable
import org.quasania.android.R
import org.quasania.presentation.analytics.Home
import org.quasania.presentation.analytics.NavigationSource

data class ActionGlobalUpNextDetailsFragmentV2(
  val title: String,
  val source: Home
) : BundleProvider {

  override val arguments: Bundle get() {
    val result = Bundle()
    // Each read of arguments builds a new Bundle, so changing one returned Bundle never affects a
    // later read.
    result.putString("title", title)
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

  override fun getPosition() = R.id.action_global_upNextDetailsFragment

  /**
   * Uses the other class's name, so log lines cannot show which of the two classes built the
   * action.
   */
  override fun toString(): String =
    "ActionGlobalUpNextDetailsFragment(title=$title, source=$source)"
}
