package destinations

import app.globalactions.PlayerDestination

/** Opens the player's settings. */
object ReadyFlowCollector : PlayerDestination()
