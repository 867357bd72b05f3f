/*
 * Wraps a PendingIntent for sending through a Parcel. writeToParcel writes it as field 1 between
 * the header calls, and CREATOR is the platform-facing Parcelable.Creator built from
 * ParcelCreator(2).
 */
package app.parcel3

import android.app.PendingIntent
import android.os.Parcel
import android.os.Parcelable
import app.parcelable.ParcelableBase
import app.safeparcel.ParcelWriter

class ActionPendingIntent(
    @JvmField val pendingIntent: PendingIntent,
) : ParcelableBase(0) {
    companion object {
        /**
         * ParcelCreator is typed only by its integer, so the cast to this class's Creator is
         * unchecked.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ActionPendingIntent> =
            ParcelCreator(2) as Parcelable.Creator<ActionPendingIntent>
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Keep the returned start for finishHeader; every field write must sit between these two
        // calls.
        val start = ParcelWriter.beginHeader(dest, 20293)
        ParcelWriter.writeParcelable(dest, 1, pendingIntent, flags)
        ParcelWriter.finishHeader(dest, start)
    }
}
