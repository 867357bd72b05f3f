/*
 * Carries an author's id, name, role type, optional bio and image Uri to the presentation layer,
 * and writes its own Parcel code so it can be passed between Android components. writeToParcel and
 * CREATOR must handle the fields in the same order.
 */
package org.quasania.presentation.common.models.author

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.content.model.InstructorRole as AuthorType

data class AuthorDetailsViewItem(
  val id: String,
  val name: String,
  val type: AuthorType,
  val bio: String?,
  val imageUri: Uri?,
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(id)
    dest.writeString(name)
    // The enum is stored by its name and rebuilt with valueOf, so renaming a constant breaks items
    // parcelled before the rename.
    dest.writeString(type.name)
    dest.writeString(bio)
    dest.writeParcelable(imageUri, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AuthorDetailsViewItem> = object : Parcelable.Creator<AuthorDetailsViewItem> {
      // Reads fields back in write order; id and name use !! because they were written from
      // non-null values.
      override fun createFromParcel(parcel: Parcel): AuthorDetailsViewItem =
        AuthorDetailsViewItem(
          id = parcel.readString()!!,
          name = parcel.readString()!!,
          type = AuthorType.valueOf(parcel.readString()!!),
          bio = parcel.readString(),
          imageUri = parcel.readParcelable(Uri::class.java.classLoader),
        )

      override fun newArray(size: Int): Array<AuthorDetailsViewItem?> = arrayOfNulls(size)
    }
  }
}
