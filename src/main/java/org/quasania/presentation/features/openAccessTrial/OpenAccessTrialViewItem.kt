/*
 * Parcelable display data that can travel in a Bundle; isLoading stays true unless a caller passes
 * false.
 */
package org.quasania.presentation.features.openAccessTrial

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OpenAccessTrialViewItem(
  val icon: Int,
  val title: String,
  val message: String,
  val isLoading: Boolean = true
) : Parcelable
