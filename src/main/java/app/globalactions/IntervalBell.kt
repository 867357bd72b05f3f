/*
 * Audio setting destination holding a meditation type and a dark theme flag.
 */
package app.globalactions

import org.quasania.presentation.globalActionsNavigator.model.MeditationType

data class IntervalBell(
    val meditationSource: MeditationType,
    val isDarkTheme: Boolean,
) : AudioSettingDestination()
