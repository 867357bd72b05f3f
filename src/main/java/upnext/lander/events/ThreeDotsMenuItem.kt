package upnext.lander.events

/**
 * Event for the three-dots menu of the given lander content item.
 */
data class ThreeDotsMenuItem(val content: LanderContentItem) : LanderUiEvent()
