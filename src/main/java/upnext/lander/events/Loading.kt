package upnext.lander.events

/**
 * State indicating that the view is currently loading data.
 */
data class Loading(val viewItem: UpNextLanderViewItem) : LanderViewState()
