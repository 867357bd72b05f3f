/*
 * Holds the background audio state of enabled flag, volume and name in a form that can cross
 * process boundaries as a Parcel. fromBackgroundSettings copies a BackgroundAudioSettings and
 * gives null when the settings are null. writeToParcel and Creator.createFromParcel must keep the
 * same field order: flag, volume, name.
 */
package org.quasania.android.analytics.model

import android.os.Parcel
import android.os.Parcelable
import app.backgroundaudio3.BackgroundAudioSettings

data class BackgroundAudioDetails(
    val isEnabled: Boolean,
    val volume: Float = 0.25f,
    val name: String
) : Parcelable {

    companion object {

        fun fromBackgroundSettings(settings: BackgroundAudioSettings?): BackgroundAudioDetails? {
            return settings?.let {
                BackgroundAudioDetails(
                    isEnabled = settings.isEnabled,
                    volume = settings.volume,
                    name = settings.name
                )
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<BackgroundAudioDetails> = Creator()

    }

    class Creator : Parcelable.Creator<BackgroundAudioDetails> {

        /**
         * A flag written as 1 reads back as true and one written as 0 reads back as false. The
         * non-null name is always written, so the !! holds for parcels made by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): BackgroundAudioDetails = BackgroundAudioDetails(
            parcel.readInt() != 0,
            parcel.readFloat(),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<BackgroundAudioDetails?> = arrayOfNulls(size)

    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isEnabled) 1 else 0)
        dest.writeFloat(volume)
        dest.writeString(name)
    }

}
