/*
 * A named, selectable repeat option that is written to a Parcel as a string followed by an int
 * flag. A helper copies an option under a new selection state.
 */
package app.reminder2

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

data class ReminderRepeatOptionViewItem(
  val name: String,
  val isSelected: Boolean,
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(name)
    // The selection is written as 1 or 0 because the Parcel stores the flag as an int.
    dest.writeInt(if (isSelected) 1 else 0)
  }

  companion object {
    /**
     * Reads back in writeToParcel's field order; any int other than 0 reads as selected.
     */
    @JvmField val CREATOR: Parcelable.Creator<ReminderRepeatOptionViewItem> = ParcelCreator { parcel ->
      ReminderRepeatOptionViewItem(parcel.readString().orEmpty(), parcel.readInt() != 0)
    }

    fun withSelection(
      item: ReminderRepeatOptionViewItem,
      isSelected: Boolean,
    ): ReminderRepeatOptionViewItem {
      return ReminderRepeatOptionViewItem(item.name, isSelected)
    }
  }
}
