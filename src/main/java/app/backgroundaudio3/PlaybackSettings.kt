/*
 * Carries playback settings through a Parcel in the same way as the media item. The write order
 * and write kinds here must match the Parcel constructor field for field, or everything after the
 * first mismatch is read from the wrong bytes. Booleans travel as 1 or 0, and the background audio
 * settings are nested inline.
 */
package app.backgroundaudio3

import android.os.Parcel
import android.os.Parcelable

/** How the media service is to play the item handed with these settings. */
data class PlaybackSettings(
    val mediaId: String?,
    val position: Long,
    val backgroundAudioSettings: BackgroundAudioSettings,
    val playWhenReady: Boolean,
    val singleMediaItem: Boolean,
    val allowAudioOverlap: Boolean,
    val repeatMode: Int,
    val playbackSpeed: Float,
    val focus: Boolean,
    val forceLoad: Boolean,
    val fromFailedMediaItem: Boolean,
) : Parcelable {

    // Fields are read in the order writeToParcel writes them; the background audio settings are
    // written inline, never null.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readLong(),
        BackgroundAudioSettings.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mediaId)
        dest.writeLong(position)
        // There is no presence int here because the field is non-null; its own writeToParcel
        // output sits between position and playWhenReady, and createFromParcel reads exactly that
        // much back.
        backgroundAudioSettings.writeToParcel(dest, flags)
        dest.writeInt(if (playWhenReady) 1 else 0)
        dest.writeInt(if (singleMediaItem) 1 else 0)
        dest.writeInt(if (allowAudioOverlap) 1 else 0)
        // The repeat mode is written as a raw int with no range check, so whatever value was set
        // comes back unchanged.
        dest.writeInt(repeatMode)
        dest.writeFloat(playbackSpeed)
        dest.writeInt(if (focus) 1 else 0)
        dest.writeInt(if (forceLoad) 1 else 0)
        dest.writeInt(if (fromFailedMediaItem) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * As with the media item, the companion's name gives Android the static CREATOR field it looks
     * up.
     */
    companion object CREATOR : Parcelable.Creator<PlaybackSettings> {
        override fun createFromParcel(parcel: Parcel): PlaybackSettings = PlaybackSettings(parcel)

        override fun newArray(size: Int): Array<PlaybackSettings?> = arrayOfNulls(size)
    }
}
