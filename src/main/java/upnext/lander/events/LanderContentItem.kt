package upnext.lander.events

/** One row of the Up Next lander: a [Session], a [Series] or a [Playlist]. */
sealed class LanderContentItem
