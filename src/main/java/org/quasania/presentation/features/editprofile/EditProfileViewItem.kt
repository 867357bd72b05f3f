package org.quasania.presentation.features.editprofile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The profile fields being edited, handed between the edit profile and avatar screens: a null
 * field keeps the loaded user's value.
 */
@Parcelize
data class EditProfileViewItem(
    val firstName: String?,
    val lastName: String?,
    val city: String?,
    val avatarId: String?,
    val avatarUrl: String?,
) : Parcelable
