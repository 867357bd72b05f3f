/*
 * Packs a course id and a NavigationSource into a new Bundle for the global conversation-intro
 * action, and reports that action's id.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import app.navigation9.BundleProvider
import java.io.Serializable
import org.quasania.android.R
import org.quasania.presentation.analytics.NavigationSource

data class ActionGlobalConversationIntroFragment(
  val courseId: String,
  val source: NavigationSource
) : BundleProvider {
  override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("courseId", courseId)
    // Parcelable is tried first. An enum type would land in the second branch, since Enum
    // implements Serializable. The receiver must read "source" with the getter that matches the
    // branch taken.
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

  override fun getPosition() = R.id.action_global_conversationIntroFragment
}
