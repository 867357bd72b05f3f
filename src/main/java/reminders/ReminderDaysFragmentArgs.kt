/*
 * Holds the one required navigation argument, options, for the reminder days screen, compares and
 * hashes by that value alone, and rebuilds itself from a Bundle through fromBundle.
 */
package reminders

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import org.quasania.presentation.common.models.reminders.ReminderViewItem
import java.io.Serializable

class ReminderDaysFragmentArgs(
    val options: ReminderViewItem,
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ReminderDaysFragmentArgs

        if (options != other.options) return false

        return true
    }

    override fun hashCode(): Int {
        return options.hashCode()
    }

    override fun toString(): String {
        return "ReminderDaysFragmentArgs(options=$options)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReminderDaysFragmentArgs {
            // Setting the class loader first lets the stored Parcelable or Serializable be read
            // back as this app's class.
            bundle.setClassLoader(ReminderDaysFragmentArgs::class.java.getClassLoader())
            val __options : ReminderViewItem?
            if (bundle.containsKey("options")) {
                // The check is on the declared type, not on the stored value; a stored value of
                // another type fails the cast below with ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(ReminderViewItem::class.java) ||
                    Serializable::class.java.isAssignableFrom(ReminderViewItem::class.java)) {
                    __options = bundle.get("options") as ReminderViewItem?
                } else {
                    throw UnsupportedOperationException(
                        ReminderViewItem::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key with a null value is rejected like a missing one, so every
                // returned instance holds non-null options.
                if (__options == null) {
                    throw IllegalArgumentException("""Argument "options" is marked as non-null but was passed a null value.""")
                }
            } else {
                throw IllegalArgumentException("Required argument \"options\" is missing and does not have an android:defaultValue")
            }
            return ReminderDaysFragmentArgs(__options)
        }
    }
}
