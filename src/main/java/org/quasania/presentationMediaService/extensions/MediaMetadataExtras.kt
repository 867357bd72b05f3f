/*
 * Carries media item details across Parcel boundaries: the item's id, two URIs, duration, audio
 * type and a merge flag. Fields are written by hand, and a creator rebuilds instances.
 */
package org.quasania.presentationMediaService.extensions

import android.os.Parcel
import android.os.Parcelable
import metadataparcel.MediaMetadataExtrasCreator

public data class MediaMetadataExtras(
    public val id: String,
    public val mediaUri: String,
    public val remoteUri: String,
    public val duration: Long,
    public val audioType: String,
    public val isMergingPlaylist: Boolean,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order id, mediaUri, remoteUri, duration, audioType, isMergingPlaylist fixes the
     * parcel layout, so the creator must read fields in the same order; the Boolean goes out as 1
     * or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(mediaUri)
        dest.writeString(remoteUri)
        dest.writeLong(duration)
        dest.writeString(audioType)
        dest.writeInt(if (isMergingPlaylist) 1 else 0)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<MediaMetadataExtras> = MediaMetadataExtrasCreator(11)
    }
}
