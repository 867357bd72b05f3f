/*
 * Carries playback metadata for a media item across Parcel boundaries, writing each field in
 * declaration order.
 */
package org.quasania.android.extentions

import android.os.Parcel
import android.os.Parcelable
import parcelables.MediaMetadataExtrasCreator

data class MediaMetadataExtras(
    val id: String,
    val mediaUri: String,
    val remoteUri: String,
    val duration: Long,
    val audioType: String,
    val isMergingPlaylist: Boolean,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaMetadataExtras> = MediaMetadataExtrasCreator(22)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // The CREATOR has to read these values back in exactly this order. Changing the order on
        // only one side would shift every later field.
        out.writeString(id)
        out.writeString(mediaUri)
        out.writeString(remoteUri)
        out.writeLong(duration)
        out.writeString(audioType)
        out.writeInt(if (isMergingPlaylist) 1 else 0)
    }
}
