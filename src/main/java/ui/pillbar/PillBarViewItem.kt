/*
 * Holds all items and the selected ones as untyped lists, and equality compares both lists.
 */
package ui.pillbar

data class PillBarViewItem(
    val items: List<Any>,
    val selectedItems: List<Any>
)
