/*
 * Sends one request Bundle through a Parcel. writeToParcel writes the bundle between two helper
 * calls, and the last call receives the value the first one returned.
 */
package app.parcel6

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator

class RequestParcel(val requestBundle: Bundle) : on.a(0) {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 0x4f45 marks the start of the object header
        val header = l30.c_2.l0( dest, 0x4f45)
        l30.c_2.W( dest, 1, requestBundle)
        l30.c_2.m0(dest, header)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestParcel> = ParcelCreator(24) as Parcelable.Creator<RequestParcel>
    }
}
