/*
 * Parcels the background-audio settings by writing the scalar fields, then a size-prefixed run of
 * BackgroundAudioItem records, then the name. The Parcel constructor reads everything back in that
 * same order, so any change to one side has to be mirrored on the other.
 */
package app.backgroundaudio3

import android.os.Parcel
import android.os.Parcelable

data class BackgroundAudioSettings(

    val isEnabled: Boolean,
    val volume: Float,
    val fadeVolume: Float,

    val playlist: List<BackgroundAudioItem>,
    val playlistIndex: Int,
    val playbackStartPositionMs: Long,

    val name: String,

) : Parcelable
{


    // isEnabled travels as an int where 1 means true, and any other value read back gives false.
    constructor(parcel: Parcel) : this(
        parcel.readInt() == 1,
        parcel.readFloat(),
        parcel.readFloat(),

        mutableListOf<BackgroundAudioItem>().apply {
            // The size written by writeToParcel tells how many item records follow; a size of 0
            // yields an empty list.
            val playlistSize = parcel.readInt()
            for (i in 0 until playlistSize) {
                add(BackgroundAudioItem.createFromParcel(parcel))
            }
        },

        parcel.readInt(),
        parcel.readLong(),
        name = parcel.readString() ?: "",
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(
            if (isEnabled)
                1 else 0
        )

        dest.writeFloat(volume)
        dest.writeFloat(fadeVolume)

        dest.writeInt(playlist.size)
        playlist.forEach {
            it.writeToParcel(dest, flags)
        }

        dest.writeInt(playlistIndex)
        dest.writeLong(playbackStartPositionMs)

        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BackgroundAudioSettings> {

        override fun createFromParcel(parcel: Parcel): BackgroundAudioSettings {
            return BackgroundAudioSettings(parcel)
        }

        override fun newArray(size: Int): Array<BackgroundAudioSettings?> {
            return arrayOfNulls(size)
        }

    }

}
