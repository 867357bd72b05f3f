/*
 * Navigation directions from the reminders screen to the reminder days screen, passing the
 * reminder item under the key "options" in the argument bundle. A new bundle is built on every
 * read of arguments, and actionId names the navigation action.
 */
package app.operators

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import org.quasania.android.R
import org.quasania.presentation.common.models.reminders.ReminderViewItem
import java.io.Serializable

data class ActionRemindersFragmentToRemindersDaysFragment(val options: ReminderViewItem) :
    NavDirections {
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is made on the type, not the instance, so the same branch is taken on
            // every read; a type that is neither Parcelable nor Serializable throws on every read.
            if (Parcelable::class.java.isAssignableFrom(ReminderViewItem::class.java)) {
                result.putParcelable("options", this.options as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ReminderViewItem::class.java)) {
                result.putSerializable("options", this.options as Serializable)
            } else {
                throw UnsupportedOperationException(
                    ReminderViewItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    override val actionId: Int
        get() = R.id.action_remindersFragment_to_remindersDaysFragment
}
