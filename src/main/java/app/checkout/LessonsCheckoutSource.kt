/*
 * Checkout source carrying a course id and a media preview flag, parcelled as a string followed by
 * an int.
 */
package app.checkout

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator
import org.quasania.presentation.analytics.CheckoutSource

data class LessonsCheckoutSource(
    val courseId: String,
    val isMediaPreview: Boolean,
) : CheckoutSource() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.courseId)
        // Stores the flag as 1 or 0; CREATOR reads any nonzero int as true and asserts that the
        // string is non-null.
        dest.writeInt(if (this.isMediaPreview) 1 else 0)
    }

    companion object {
        /**
         * CREATOR must read the same string-then-int order.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LessonsCheckoutSource> =
            ParcelCreator { parcel -> LessonsCheckoutSource(parcel.readString()!!, parcel.readInt() != 0) }
    }
}
