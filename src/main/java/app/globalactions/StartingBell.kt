/*
 * Audio setting destination with a meditation type and dark theme flag, shaped like IntervalBell.
 */
package app.globalactions

import org.quasania.presentation.globalActionsNavigator.model.MeditationType

data class StartingBell(
    val meditationSource: MeditationType,
    val isDarkTheme: Boolean,
) : AudioSettingDestination()
