/*
 * Parcelable value holding an author's id, name, type, optional bio and optional image URI.
 * writeToParcel writes the fields in a fixed order, and reading them back is left to
 * ParcelableCreator(23), which must read them in that same order.
 */
package org.quasania.android.main.home.common.author

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import authors.AuthorType
import parcels.ParcelableCreator

@StabilityInferred(parameters = 0)
data class AuthorDetailsViewItem(
    val id: String,
    val name: String,
    val type: AuthorType,
    val bio: String?,
    val imageUri: Uri?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // The enum is written by name, so renaming an AuthorType constant stops parceled values
        // from mapping back.
        parcel.writeString(type.name)
        parcel.writeString(bio)
        parcel.writeParcelable(imageUri, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthorDetailsViewItem> = ParcelableCreator(23)
    }
}
