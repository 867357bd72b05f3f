/*
 * Sends one response Bundle through a Parcel in the same way as ResponseParcel, with its own
 * ParcelCreator number.
 */
package app.parcel6

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator

class ResponseParcelV2(val responseBundle: Bundle) : on.a(0) {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 0x4f45 marks the start of the object header
        val header = l30.c_2.l0( dest, 0x4f45)
        l30.c_2.W( dest, 1, responseBundle)
        // Consumes the value from the first helper call, so it stays after the bundle write.
        l30.c_2.m0( dest, header)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResponseParcelV2> = ParcelCreator(27) as Parcelable.Creator<ResponseParcelV2>
    }
}
