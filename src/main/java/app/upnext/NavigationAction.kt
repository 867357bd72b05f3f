package app.upnext

import app.flow3.Command

/** Where the home screen's Up Next widget goes: the player, the lander, an options sheet... */
sealed class NavigationAction : Command
