/*
 * Audio setting destination with a dark theme flag and a sleep timer settings source.
 */
package app.globalactions

import org.quasania.presentation.globalActionsNavigator.destinations.SleepTimerSettingsSource

data class SleepTimer(
    val isDarkTheme: Boolean,
    val source: SleepTimerSettingsSource,
) : AudioSettingDestination()
