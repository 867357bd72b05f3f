/*
 * Holds the sleep timer and its flag, a settings-hiding flag and disabled teachers.
 */
package app.sleep.model

data class ZenleLorSettingsModel(
    val sleepTimer: SleepTimer,
    val isSleepTimerEnabled: Boolean,
    val isDontShowSettingsEnabled: Boolean,
    val disabledTeachers: List<String>
)
