/*
 * Describes a global navigation to the conversation-intro destination, passing a course id as a
 * plain string and a NavigationSource value in the bundle.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.quasania.android.R
import org.quasania.presentation.analytics.NavigationSource

data class ConversationIntroAction(val courseId: String, val source: NavigationSource) : NavDirections {

    override val actionId: Int
        get() = R.id.action_global_conversationIntroFragment
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("courseId", courseId)
            // Java enums implement Serializable, so an enum NavigationSource is stored through
            // putSerializable.
            when {
                Parcelable::class.java.isAssignableFrom(NavigationSource::class.java) -> putParcelable("source", source as Parcelable)

                Serializable::class.java.isAssignableFrom(NavigationSource::class.java) -> putSerializable("source", source as Serializable)

                else -> throw UnsupportedOperationException("${NavigationSource::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    /**
     * Replaces the data-class default, which would print the class name ConversationIntroAction
     * instead.
     */
    override fun toString(): String =
        "ActionGlobalConversationIntroFragment(courseId=$courseId, source=$source)"
}
