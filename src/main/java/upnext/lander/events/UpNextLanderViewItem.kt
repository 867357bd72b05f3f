package upnext.lander.events

import app.lander.viewitem.InformationViewItem

/**
 * Main data class holding information for the UpNext Lander screen.
 */
data class UpNextLanderViewItem(
    val landerInformationViewItem: InformationViewItem,
    val content: List<LanderContentItem>,
)
