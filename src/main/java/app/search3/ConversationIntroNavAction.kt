/*
 * Builds the navigation request that takes the search screen to the conversation intro screen.
 * getPosition supplies the action id. The arguments getter packs courseId and source into a new
 * Bundle on every read, so callers never share one instance.
 */
package app.search3

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import app.navigation9.BundleProvider
import org.quasania.android.R
import org.quasania.presentation.analytics.NavigationSource
import org.quasania.presentation.analytics.SearchResult

data class ConversationIntroNavAction(val courseId: String, val source: SearchResult) :
    BundleProvider {
        override fun getPosition() = R.id.action_searchFragment_to_conversationIntroFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("courseId", this.courseId)
                // The branch is chosen from the declared class NavigationSource, not from the
                // runtime object. Parcelable is tried first, then Serializable. If
                // NavigationSource is neither, the getter throws, so no bundle without "source" is
                // ever returned.
                if (Parcelable::class.java.isAssignableFrom(NavigationSource::class.java)) {
                    result.putParcelable("source", this.source as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(NavigationSource::class.java)) {
                    result.putSerializable("source", this.source as Serializable)
                } else {
                    throw UnsupportedOperationException("${NavigationSource::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }

        override fun toString(): String {
            return "ActionSearchFragmentToConversationIntroFragment(courseId=$courseId, source=$source)"
        }
    }
