/*
 * Carries a clip window through a Parcel as two longs.
 */
package app.backgroundaudio3

import android.os.Parcel
import android.os.Parcelable

/** The part of a media item that plays, from [startPositionMs] to [endPositionMs]. */
data class ClippingConfiguration(
    val startPositionMs: Long,
    val endPositionMs: Long,
) : Parcelable {

    /**
     * Reads in the order writeToParcel writes, start then end; changing either side alone would
     * swap the two positions.
     */
    constructor(parcel: Parcel) : this(parcel.readLong(), parcel.readLong())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(startPositionMs)
        dest.writeLong(endPositionMs)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<ClippingConfiguration> {
        override fun createFromParcel(parcel: Parcel): ClippingConfiguration = ClippingConfiguration(parcel)

        override fun newArray(size: Int): Array<ClippingConfiguration?> = arrayOfNulls(size)
    }
}
