/*
 * Sends one request Bundle through a Parcel using the same write sequence as RequestParcel. Only
 * the class and the number passed to ParcelCreator differ.
 */
package app.parcel6

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator

class RequestParcelV2(val requestBundle: Bundle) : on.a(0) {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 0x4f45 marks the start of the object header
        val header = l30.c_2.l0( dest, 0x4f45)
        l30.c_2.W( dest, 1, requestBundle)
        // Must come after the bundle is written, because it consumes the value returned by the
        // first helper call.
        l30.c_2.m0(dest, header)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestParcelV2> = ParcelCreator(26) as Parcelable.Creator<RequestParcelV2>
    }
}
