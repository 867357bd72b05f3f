/*
 * Parcelable holder of review items and an optional selected review, so it can travel as a screen
 * argument.
 */
package org.quasania.android.main.menu.sidemenu.reviews.allreviews

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.quasania.android.main.menu.sidemenu.reviews.ReviewViewItem

@Parcelize
data class AllReviewsViewItem(
    val reviews: List<ReviewViewItem>,
    val selectedReview: String?
) : Parcelable
