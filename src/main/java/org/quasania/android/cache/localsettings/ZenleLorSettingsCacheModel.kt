/*
 * Serializable settings record that defaults to a zero sleep timer, both flags off and no disabled
 * teachers.
 */
package org.quasania.android.cache.localsettings

import kotlinx.serialization.Serializable

@Serializable
data class ZenleLorSettingsCacheModel(
  val sleepTimer: Int = 0,
  val isSleepTimerEnabled: Boolean = false,
  val isDontShowSettingsEnabled: Boolean = false,
  val disabledTeachers: List<String> = emptyList(),
)
