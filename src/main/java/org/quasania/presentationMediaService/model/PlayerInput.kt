/*
 * Packs player inputs into a Parcel by hand and exposes a creator that rebuilds them, with field
 * order as the layout both sides share.
 */
package org.quasania.presentationMediaService.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import player.PlayerType
import playerparcel.PlayerInputCreator

public data class PlayerInput(
    val imageUri: Uri?,
    val isCaldeLix: Boolean,
    val type: PlayerType,
    val isDownloaded: Boolean,
    val isBookmarked: Boolean,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null imageUri is accepted; writeParcelable records a null marker, which reads back as
        // null.
        dest.writeParcelable(imageUri, flags)
        dest.writeInt(if (isCaldeLix) 1 else 0)
        // The enum travels by its name, so renaming a PlayerType constant changes the name the
        // reader has to match.
        dest.writeString(type.name)
        dest.writeInt(if (isDownloaded) 1 else 0)
        dest.writeInt(if (isBookmarked) 1 else 0)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<PlayerInput> = PlayerInputCreator(9)
    }
}
