/*
 * Packs a title and a Home source into a fresh Bundle for the global up-next-details action, and
 * returns its action id.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import app.navigation9.BundleProvider
import java.io.Serializable
import org.quasania.android.R
import org.quasania.presentation.analytics.Home
import org.quasania.presentation.analytics.NavigationSource

data class ActionGlobalUpNextDetailsFragment(
  val title: String,
  val source: Home
) : BundleProvider {

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("title", title)
    // Whichever branch runs, the value goes in under the single key "source", and the destination
    // reads it back with the matching getter. If neither branch applies, the read throws.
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
}
