package org.quasania.presentation.mediaService.extensions

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import app.checkout.ParcelCreator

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
        // Shared creator; 6 selects this class.
        @JvmField
        val CREATOR: Parcelable.Creator<MediaMetadataExtras> = ParcelCreator(6)
    }

    /**
     * Field order here is the wire format; the shared creator must read the same fields in this
     * same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(mediaUri)
        dest.writeString(remoteUri)
        dest.writeLong(duration)
        dest.writeString(audioType)
        dest.writeString(audioId)
        // Boolean goes as an int, 1 for true and 0 for false.
        dest.writeInt(if (isMergingPlaylist) 1 else 0)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
