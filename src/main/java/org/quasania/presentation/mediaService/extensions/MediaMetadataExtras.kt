/*
 * Carries one media item's identifiers, URIs, duration, audio type and playlist-merge flag,
 * serializable with kotlinx.serialization and passable through an Android Parcel. A Parcel is read
 * back by position, so writeToParcel and CREATOR must keep the same field order; a field added to
 * one must go at the same place in the other.
 */
package org.quasania.presentation.mediaService.extensions

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class MediaMetadataExtras(
    val id: String,
    val mediaUri: String,
    val remoteUri: String,
    val duration: Long,
    val audioType: String,
    val audioId: String,
    val isMergingPlaylist: Boolean
) : Parcelable {
    companion object {
        // Reads the fields in the order writeToParcel writes them.
        @JvmField
        val CREATOR: Parcelable.Creator<MediaMetadataExtras> = object : Parcelable.Creator<MediaMetadataExtras> {
            // Each !! throws if the parcel holds null at that position.
            override fun createFromParcel(parcel: Parcel): MediaMetadataExtras = MediaMetadataExtras(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
            )

            override fun newArray(size: Int): Array<MediaMetadataExtras?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(mediaUri)
        dest.writeString(remoteUri)
        dest.writeLong(duration)
        dest.writeString(audioType)
        dest.writeString(audioId)
        // Stored as 1 or 0; the reader treats any nonzero int as true.
        dest.writeInt(if (isMergingPlaylist) 1 else 0)
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
