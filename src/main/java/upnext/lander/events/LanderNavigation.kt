package upnext.lander.events

import app.flow3.Command

/** Where the Up Next lander goes next: a playlist, a pack, a conversation or an options sheet. */
sealed class LanderNavigation : Command
