/*
 * Moves one playable item, with its nested items, through a Parcel. writeToParcel and the Parcel
 * constructor must use the same field order and the same write and read kinds, or every field
 * after the first mismatch is misread. Nullable strings and Uris carry their own null marker,
 * while the clipping needs an explicit presence int.
 */
package app.backgroundaudio3

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * One item the app hands to the media service: its audio (or, for a merging playlist, the
 * [mediaItems] played one after another), what the notification shows, and [extras], the JSON of
 * its MediaMetadataExtras.
 */
data class PlaybackMediaItem(
    val mediaId: String?,
    val artist: String?,
    val extras: String?,
    val durationMs: Long,
    val imageUri: Uri?,
    val audioUri: Uri?,
    val videoUri: Uri?,
    val mediaItems: List<PlaybackMediaItem>,
    val type: AudioType,
    val title: String?,
    val clipping: ClippingConfiguration?,
    val allowAudioOverlap: Boolean,
    val saveClip: Boolean,
) : Parcelable {

    // Fields are read in the order writeToParcel writes them.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readParcelable(Uri::class.java.classLoader),
        parcel.readParcelable(Uri::class.java.classLoader),
        parcel.readParcelable(Uri::class.java.classLoader),
        List(parcel.readInt()) { CREATOR.createFromParcel(parcel) },
        AudioType.valueOf(parcel.readString()!!),
        parcel.readString(),
        if (parcel.readInt() != 0) ClippingConfiguration.createFromParcel(parcel) else null,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mediaId)
        dest.writeString(artist)
        dest.writeString(extras)
        dest.writeLong(durationMs)
        dest.writeParcelable(imageUri, flags)
        dest.writeParcelable(audioUri, flags)
        dest.writeParcelable(videoUri, flags)
        // The count goes first because the constructor sizes List(parcel.readInt()) with it; an
        // empty list writes 0 and nothing after it.
        dest.writeInt(mediaItems.size)
        // Children are written inline rather than through writeParcelable, so no class header
        // comes before them and the reader calls CREATOR.createFromParcel directly; this recursion
        // goes to any depth.
        mediaItems.forEach { it.writeToParcel(dest, flags) }
        // The enum is written by name and read back with valueOf, which throws when no constant
        // has that name.
        dest.writeString(type.name)
        dest.writeString(title)
        // The clipping's fields are written inline, so a 1 or 0 before them tells the reader
        // whether to read them at all.
        if (clipping != null) {
            dest.writeInt(1)
            clipping.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        // Booleans travel as 1 or 0, and the reader takes any nonzero value as true.
        dest.writeInt(if (allowAudioOverlap) 1 else 0)
        dest.writeInt(if (saveClip) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * Android finds a Parcelable's creator through a static field named CREATOR; naming the
     * companion CREATOR gives the class that field.
     */
    companion object CREATOR : Parcelable.Creator<PlaybackMediaItem> {
        override fun createFromParcel(parcel: Parcel): PlaybackMediaItem = PlaybackMediaItem(parcel)

        override fun newArray(size: Int): Array<PlaybackMediaItem?> = arrayOfNulls(size)
    }
}
