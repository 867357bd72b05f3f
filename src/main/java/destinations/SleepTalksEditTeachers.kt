package destinations

import app.globalactions.AudioSettingDestination

/** Opens the teachers picker of the sleep talks settings. */
data class SleepTalksEditTeachers(val isDarkTheme: Boolean) : AudioSettingDestination()
