/*
 * Carries one subscription's display fields across Android Parcels. writeToParcel writes the
 * fields in a fixed order and CREATOR reads them back in that same order, so the two blocks must
 * be changed together. Enum values are sent as their names, and the nullable price is sent with a
 * leading presence flag.
 */
package app.items

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator
import app.serialization.RenewalStatus as ProfileLevel

data class SubscriptionViewItem(
    val startDate: String,
    val endDate: String,
    val source: String,
    val sourceFormatted: String,
    val type: ProfileKind,
    val price: Float?,
    val currency: String?,
    val productId: String?,
    val renewIntent: ProfileLevel,
    val isScholarshipSubscription: Boolean,
) : Parcelable {
    /**
     * Returns zero because no field is a file descriptor.
     */
    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        with(dest) {
            writeString(startDate)
            writeString(endDate)
            writeString(source)
            writeString(sourceFormatted)
            writeString(type.name)
            // A 1/0 int comes before the optional price, and CREATOR reads a float only when it
            // sees 1. For example, a null price writes just 0, and the next value read is
            // currency.
            if (price == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(price)
            }
            writeString(currency)
            writeString(productId)
            // The enum is written by name, and CREATOR rebuilds it with valueOf, which throws if
            // the name no longer matches a constant. Renaming a constant therefore breaks parcels
            // that were written before the rename.
            writeString(renewIntent.name)
            // The boolean is stored as an int and read back as true only when it equals 1.
            writeInt(if (isScholarshipSubscription) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionViewItem> = ParcelCreator { parcel ->
            SubscriptionViewItem(
                startDate = parcel.readString().orEmpty(),
                endDate = parcel.readString().orEmpty(),
                source = parcel.readString().orEmpty(),
                sourceFormatted = parcel.readString().orEmpty(),
                type = ProfileKind.valueOf(parcel.readString().orEmpty()),
                price = if (parcel.readInt() == 1) parcel.readFloat() else null,
                currency = parcel.readString(),
                productId = parcel.readString(),
                renewIntent = ProfileLevel.valueOf(parcel.readString().orEmpty()),
                isScholarshipSubscription = parcel.readInt() == 1,
            )
        }
    }
}
