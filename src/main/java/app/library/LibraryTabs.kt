/*
 * Defines one fixed pill-bar configuration for the library screen. It offers four tabs, and
 * "downloaded" is selected at start.
 */
package app.library

import ui.pillbar.PillBarItem
import ui.pillbar.PillBarViewItem

object LibraryTabs {
    /**
     * JvmField exposes tabs as a plain static field to Java callers, so there is no getter.
     */
    @JvmField
    val tabs =
        PillBarViewItem(
            items = listOf(
                PillBarItem("practice", "Practice"),
                PillBarItem("theory", "Theory"),
                PillBarItem("clip", "Clips"),
                PillBarItem("downloaded", "Downloaded"),
            ),
            selectedItems = listOf(
                PillBarItem("downloaded", "Downloaded"),
            ),
        )
}
