package destinations

import app.globalactions.AudioSettingDestination

/** Opens the daily wisdom settings; it takes no arguments. */
data object DailyWisdomSettings : AudioSettingDestination()
