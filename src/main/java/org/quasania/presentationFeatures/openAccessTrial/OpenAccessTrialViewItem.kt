/*
 * Parcelable icon, texts and loading flag; @Immutable lets Compose skip recomposing when an equal
 * instance arrives.
 */
package org.quasania.presentationFeatures.openAccessTrial

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

@Immutable
@Parcelize
data class OpenAccessTrialViewItem(
    val icon: Int,
    val title: String,
    val message: String,
    val isLoading: Boolean,
) : Parcelable
