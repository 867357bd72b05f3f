package upnext.lander.events

/**
 * Event requesting navigation to the given lander content item.
 */
data class NavigateToContent(val content: LanderContentItem) : LanderUiEvent()
