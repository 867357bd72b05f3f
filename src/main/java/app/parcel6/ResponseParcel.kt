/*
 * Sends one response Bundle through a Parcel. writeToParcel writes the bundle between two helper
 * calls that share the value the first one returned.
 */
package app.parcel6

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator

class ResponseParcel(val responseBundle: Bundle) : on.a(0) {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 0x4f45 marks the start of the object header
        val header = l30.c_2.l0( dest, 0x4f45)
        l30.c_2.W( dest, 1, responseBundle)
        // Runs last and takes the value returned at the start, so the bundle write has to stay
        // between them.
        l30.c_2.m0( dest, header)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResponseParcel> = ParcelCreator(25) as Parcelable.Creator<ResponseParcel>
    }
}
