/*
 * Stores an Instant in a parcel as one long of epoch milliseconds.
 */
package time

import android.os.Parcel
import kotlinx.datetime.Instant
import kotlinx.parcelize.Parceler

/**
 * Parcels a Timestamp as its epoch milliseconds.
 */
object TimestampParceler : Parceler<Instant> {
    /**
     * Anything finer than a millisecond does not survive the round trip.
     */
    override fun create(parcel: Parcel): Instant = Instant.fromEpochMilliseconds(parcel.readLong())

    override fun Instant.write(parcel: Parcel, flags: Int) {
        parcel.writeLong(toEpochMilliseconds())
    }
}
