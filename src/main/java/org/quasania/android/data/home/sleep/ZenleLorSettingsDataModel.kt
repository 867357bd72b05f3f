/*
 * Serializable sleep settings: a timer value and its toggle, a flag to stop showing settings, and
 * disabled teacher names; every field has a default, so missing keys decode as off or empty.
 */
package org.quasania.android.data.home.sleep

import kotlinx.serialization.Serializable

@Serializable
data class ZenleLorSettingsDataModel(
    val sleepTimer: Int = 0,
    val sleepTimerEnabled: Boolean = false,
    val dontShowSettings: Boolean = false,
    val disabledTeachers: List<String> = emptyList()
)
