package app.dispatch3

import app.flow3.Command

/** Navigation commands of the player options, carried out by [PlayerOptionsEventHandler]. */
abstract class PlayerEvent : Command

/** Shows the description of the player options. */
object ShowPlayerOptionsDescription : PlayerEvent()

/** Shows the casting picker. */
object ShowCasting : PlayerEvent()
