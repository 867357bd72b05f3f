/*
 * Wraps a non-null Bundle as a parcelable. Its CREATOR is ParcelCreator type 1, and its writer
 * emits the bundle as field 1, the one field that reader requires.
 */
package app.parcel3

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import parcelbase.ParcelableBase
import parcelwrite.ParcelWriter

class ResponseBundle(
    @JvmField val responseBundle: Bundle,
) : ParcelableBase(0) {

    companion object {
        @JvmField
        val CREATOR = ParcelCreator(1) as Parcelable.Creator<ResponseBundle>
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        val start = ParcelWriter.beginHeader(dest, 20293)
        ParcelWriter.writeBundle(dest, 1, responseBundle)
        ParcelWriter.finishHeader(dest, start)
    }
}
