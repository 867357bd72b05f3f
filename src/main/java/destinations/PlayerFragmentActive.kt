package destinations

import app.globalactions.PlayerDestination

/** Closes the player screen when it is the current one. */
object PlayerFragmentActive : PlayerDestination()
