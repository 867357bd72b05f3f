package destinations

import app.globalactions.AudioSettingDestination

/** Opens the teachers picker of the daily wisdom settings. */
data class DailyWisdomEditTeachers(val isDarkTheme: Boolean) : AudioSettingDestination()
