/*
 * Holds a top and start value, both defaulting to 0, and is parcelable so it can travel in a
 * Bundle.
 */
package org.quasania.android.main.home.mylibrary.sorting

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MyLibrarySortingFragmentViewParams(
    val top: Int = 0,
    val start: Int = 0
) : Parcelable {

    companion object
}
