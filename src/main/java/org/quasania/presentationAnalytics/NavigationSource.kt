/*
 * Parcelable sealed base whose subtypes each carry a source string; the companion stays empty.
 */
package org.quasania.presentationAnalytics

import android.os.Parcelable
import androidx.compose.runtime.Immutable

@Immutable
sealed class NavigationSource(val source: String) : Parcelable {

    companion object
}
