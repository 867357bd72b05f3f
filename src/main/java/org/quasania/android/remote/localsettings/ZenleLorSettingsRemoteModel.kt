/*
 * Serializable settings whose defaults leave the timer at zero and disabled, and the
 * disabled-teacher list empty.
 */
package org.quasania.android.remote.localsettings

import kotlinx.serialization.Serializable

@Serializable
data class ZenleLorSettingsRemoteModel(
    val sleepTimer: Int = 0,
    val sleepTimerEnabled: Boolean = false,
    val dontShowSettings: Boolean = false,
    val disabledTeachers: List<String> = emptyList(),
)
