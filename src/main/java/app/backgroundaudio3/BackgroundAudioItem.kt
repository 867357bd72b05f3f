/*
 * Carries one playlist entry (a nullable uri, an index and a duration) through a Parcel. The
 * secondary constructor reads the fields back in the order writeToParcel writes them, and CREATOR
 * rebuilds instances from that data.
 */
package app.backgroundaudio3

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class BackgroundAudioItem(
    val uri: Uri?,
    val index: Int,
    val duration: Long,
): Parcelable {

    /**
     * The read order must match writeToParcel exactly: uri, then index, then duration.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Uri::class.java.classLoader),
        parcel.readInt(),
        parcel.readLong(),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(uri, flags)
        dest.writeInt(index)
        dest.writeLong(duration)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BackgroundAudioItem> {

        override fun createFromParcel(parcel: Parcel): BackgroundAudioItem {
            return BackgroundAudioItem(parcel)
        }

        override fun newArray(size: Int): Array<BackgroundAudioItem?> {
            return arrayOfNulls(size)
        }
    }
}
