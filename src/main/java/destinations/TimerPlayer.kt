package destinations

import app.globalactions.PlayerDestination

/** Opens the timer's player screen over the tab bar. */
object TimerPlayer : PlayerDestination()
