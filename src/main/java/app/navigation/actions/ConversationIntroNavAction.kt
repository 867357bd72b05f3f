/*
 * Describes a global navigation action to the conversation intro destination that carries a course
 * id and the NavigationSource that led there. Each read of arguments builds a new Bundle, storing
 * courseId as a plain String and source as Parcelable or Serializable, chosen by the declared
 * class of NavigationSource.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.quasania.android.R.id as NavActionIds
import org.quasania.presentation.analytics.NavigationSource

data class ConversationIntroNavAction(
    val courseId: String,
    val source: NavigationSource
) : NavDirections {

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("courseId", this.courseId)
            if (Parcelable::class.java.isAssignableFrom(NavigationSource::class.java)) {
                result.putParcelable("source", this.source as Parcelable)
            } else {
                // This is reached only when NavigationSource is not Parcelable. A class that is
                // neither type makes every read of arguments throw, even though courseId was
                // already written.
                if (!Serializable::class.java.isAssignableFrom(NavigationSource::class.java)) {
                    throw UnsupportedOperationException(
                        NavigationSource::class.java
                            .name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("source", this.source as Serializable)
            }
            return result
        }

    override val actionId: Int
        get() = NavActionIds.action_global_conversationIntroFragment

    override fun toString(): String {
        return "ActionGlobalConversationIntroFragment(courseId=$courseId, source=$source)"
    }
}
