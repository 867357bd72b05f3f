/*
 * Base type for parcelable navigation origins, each of which carries a source string.
 */
package org.quasania.android.data

import android.os.Parcelable
import androidx.compose.runtime.Immutable

@Immutable
sealed class NavigationSource(val source: String) : Parcelable {
    companion object
}
