/*
 * Holds one reminder's display state and writes it to a Parcel. Fields are written in declaration
 * order, the flag as 1 or 0, so CREATOR must read them back in that order.
 */
package org.quasania.android.main.menu.reminders

import G2.ParcelableCreator
import Of.ReminderRepeatOption
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable

@Immutable
data class ReminderViewItem(
    val isReminderEnabled: Boolean,
    val hour: Int,
    val minute: Int,
    val formattedTime: String,
    val reminderRepeatOptions: List<ReminderRepeatOption>,
    val repeatOptionsFormattedText: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeInt(if (isReminderEnabled) 1 else 0)
        dest.writeInt(hour)
        dest.writeInt(minute)
        dest.writeString(formattedTime)
        // The count comes first so a reader knows how many option records follow; an empty list
        // writes only 0.
        dest.writeInt(reminderRepeatOptions.size)
        reminderRepeatOptions.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(repeatOptionsFormattedText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReminderViewItem> = ParcelableCreator(20)
    }
}
