package destinations

import app.globalactions.AudioSettingDestination

/** Opens the interlude settings. */
data class InterludeSettings(val isDarkTheme: Boolean) : AudioSettingDestination()
