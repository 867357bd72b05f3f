/*
 * An immutable value holding an id and a title, and equality compares both.
 */
package ui.pillbar

data class PillBarItem(
    val id: String,
    val title: String
)
