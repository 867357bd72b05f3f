/*
 * Parcelable author details for display, with bio and image Uri allowed to be null.
 */
package org.quasania.presentationCommonModels.author

import android.net.Uri
import android.os.Parcelable
import authors.AuthorType
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthorDetailsViewItem(
    val id: String,
    val name: String,
    val type: AuthorType,
    val bio: String?,
    val imageUri: Uri?,
) : Parcelable
