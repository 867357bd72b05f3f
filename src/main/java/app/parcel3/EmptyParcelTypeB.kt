/*
 * Field-less Parcelable. Its parcel holds only the header pair, and CREATOR comes from
 * ParcelCreator(5).
 */
package app.parcel3

import android.os.Parcel
import android.os.Parcelable
import app.parcelable.ParcelableBase
import app.safeparcel.ParcelWriter

class EmptyParcelTypeB : ParcelableBase(0) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<EmptyParcelTypeB> =
            ParcelCreator(5) as Parcelable.Creator<EmptyParcelTypeB>
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // The header is opened and closed with nothing written in between, so the parcel carries
        // only the header.
        ParcelWriter.finishHeader(dest, ParcelWriter.beginHeader(dest, 20293))
    }
}
