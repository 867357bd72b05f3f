/*
 * Carries five nullable profile strings across a Parcel, written in declaration order.
 */
package org.quasania.android.main.menu.profile

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelableCreator

data class ProfileViewItem(
    val firstName: String?,
    val lastName: String?,
    val city: String?,
    val avatarId: String?,
    val avatarUrl: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The order here must match the order CREATOR reads the fields back; null strings are written
     * as nulls.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(city)
        out.writeString(avatarId)
        out.writeString(avatarUrl)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelableCreator(22)
    }
}
