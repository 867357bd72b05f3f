package org.quasania.android.main.menu.sidemenu.reviews

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Immutable review fields. The class is Parcelable, so instances can be placed in a Bundle.
 */
@Parcelize
data class ReviewViewItem(
    val id: String,
    val author: String,
    val createdAt: String,
    val review: String,
) : Parcelable
