package app.practice.settings

import header.SheetHeader

/**
 * Simple header row with a title and an optional icon.
 */
data class TitleIconItem(
    val title: String,
    val showIcon: Boolean
) : SheetHeader() {

    /**
     * Prints as "Simple", not the class name, which callers comparing string forms rely on.
     */
    override fun toString(): String = "Simple(title=$title, showIcon=$showIcon)"
}
