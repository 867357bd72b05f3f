/*
 * Wraps one title as a list item, passing it for both constructor arguments.
 */
package app.practice.settings

import app.ui.list.ListItem

data class CustomizeTimeScrubItem(override val title: String): ListItem(title, title)
