/*
 * Parcels a typed request: type, optional title and a Bundle of data. They are written as fields
 * 1–3 inside one header, with CREATOR from ParcelCreator(7).
 */
package app.parcel3

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.parcelable.ParcelableBase
import app.safeparcel.ParcelWriter

class TypedBundleRequest(
    @JvmField val type: String,
    @JvmField val title: String?,
    @JvmField val requestData: Bundle,
) : ParcelableBase(0) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<TypedBundleRequest> =
            ParcelCreator(7) as Parcelable.Creator<TypedBundleRequest>
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Field ids 1, 2 and 3 fix the order type, title, requestData. title may be null and is
        // handed to writeString as it is.
        val start = ParcelWriter.beginHeader(dest, 20293)
        ParcelWriter.writeString(dest, 1, type)
        ParcelWriter.writeString(dest, 2, title)
        ParcelWriter.writeBundle(dest, 3, requestData)
        ParcelWriter.finishHeader(dest, start)
    }
}
