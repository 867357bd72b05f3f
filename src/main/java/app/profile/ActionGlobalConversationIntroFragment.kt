/*
 * Requests navigation to the conversation intro screen. Each read of arguments packs the course id
 * and the NavigationSource into a new Bundle.
 */
package app.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import org.quasania.android.R
import org.quasania.presentation.analytics.NavigationSource
import java.io.Serializable

data class ActionGlobalConversationIntroFragment(
  val courseId: String,
  val source: NavigationSource,
) : NavDirections {
  override val actionId: Int
    get() = R.id.action_global_conversationIntroFragment

  override val arguments: Bundle
    get() = Bundle().apply {
      putString("courseId", courseId)
      // courseId is already in the Bundle when this check runs; if NavigationSource were neither
      // Parcelable nor Serializable, the throw would discard the whole Bundle.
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
