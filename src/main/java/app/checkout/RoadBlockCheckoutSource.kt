/*
 * Singleton checkout source with no data: it is equal only to itself, and its parcel form is one
 * int.
 */
package app.checkout

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator
import org.quasania.presentation.analytics.CheckoutSource

object RoadBlockCheckoutSource : CheckoutSource() {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is RoadBlockCheckoutSource
    }

    override fun hashCode(): Int = -102737164

    override fun toString(): String = "RoadBlock"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // CREATOR reads this int and discards it before returning the singleton, so the write and
        // the read each stay one int.
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<RoadBlockCheckoutSource> =
        ParcelCreator { parcel -> parcel.readInt().let { RoadBlockCheckoutSource } }
}
