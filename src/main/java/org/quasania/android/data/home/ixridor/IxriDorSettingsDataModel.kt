/*
 * Serializable settings record in which every field has a default, so a no-argument instance or a
 * decoded input lacking keys falls back to null or false.
 */
package org.quasania.android.data.home.ixridor

import kotlinx.serialization.Serializable

@Serializable
data class IxriDorSettingsDataModel(
  val eldaViaName: String? = null,
  val dontShowSettings: Boolean = false,
  val startingBellName: String? = null,
  val eldaViaEnabled: Boolean = false,
  val countdownStartingBellEnabled: Boolean = false,
  val startingCountdownDurationSeconds: Int? = null
)
