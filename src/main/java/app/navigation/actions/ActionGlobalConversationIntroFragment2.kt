/*
 * Describes a move to the conversation intro screen. It carries a course id and the
 * NavigationSource that started the move. Reading arguments fills a new Bundle with the id as a
 * string, then stores the source through whichever Java interface its class implements.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.quasania.android.R
import org.quasania.presentation.analytics.NavigationSource

data class ActionGlobalConversationIntroFragment2(
    val courseId: String,
    val source: NavigationSource
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_global_conversationIntroFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            // courseId is non-null, so the "courseId" key always holds a real string.
            putString("courseId", courseId)
            when {
                // For example, if NavigationSource is an enum it takes the Serializable branch,
                // because Kotlin enums extend java.lang.Enum, which is Serializable.
                Parcelable::class.java.isAssignableFrom(NavigationSource::class.java) -> {
                    putParcelable("source", source as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(NavigationSource::class.java) -> {
                    putSerializable("source", source as Serializable)
                }
                else -> {
                    throw UnsupportedOperationException(
                        NavigationSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
        }

    /**
     * The printed name leaves out the 2 that ends the class name.
     */
    override fun toString() = "ActionGlobalConversationIntroFragment(courseId=$courseId, source=$source)"
}
