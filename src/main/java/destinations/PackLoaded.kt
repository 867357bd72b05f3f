package destinations

import app.globalactions.PlayerDestination

/** Opens the player screen over the tab bar. */
object PackLoaded : PlayerDestination()
