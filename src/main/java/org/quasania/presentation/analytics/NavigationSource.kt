/*
 * Sealed base for navigation origins: each subclass passes a fixed label into source, and all
 * subclasses must share this package and module.
 */
package org.quasania.presentation.analytics

import android.os.Parcelable

sealed class NavigationSource(
    val source: String
) : Parcelable {

    companion object

}
