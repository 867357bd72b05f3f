/*
 * Checkout source with a single course id, which is the whole of its parcel form.
 */
package app.checkout

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator
import org.quasania.presentation.analytics.CheckoutSource

data class MomentCheckoutSource(
    val courseId: String,
) : CheckoutSource() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // CREATOR reads this string back with a non-null assertion, so a null in its place throws
        // NullPointerException.
        dest.writeString(this.courseId)
    }

    companion object {
        /**
         * CREATOR reads this layout back, so it must match what writeToParcel writes.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MomentCheckoutSource> =
            ParcelCreator { parcel -> MomentCheckoutSource(parcel.readString()!!) }
    }
}
