/*
 * Carries a PendingIntent as field 1 of a headed parcel. Its layout matches ActionPendingIntent,
 * but CREATOR comes from ParcelCreator(3) instead of 2.
 */
package app.parcel3

import android.app.PendingIntent
import android.os.Parcel
import android.os.Parcelable
import app.parcelable.ParcelableBase
import app.safeparcel.ParcelWriter

class ContentPendingIntent(
    @JvmField val pendingIntent: PendingIntent,
) : ParcelableBase(0) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ContentPendingIntent> =
            ParcelCreator(3) as Parcelable.Creator<ContentPendingIntent>
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // The start position ties the header to finishHeader, so nothing may be written after that
        // call.
        val start = ParcelWriter.beginHeader(dest, 20293)
        ParcelWriter.writeParcelable(dest, 1, pendingIntent, flags)
        ParcelWriter.finishHeader(dest, start)
    }
}
