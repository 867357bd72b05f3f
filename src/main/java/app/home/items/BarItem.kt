/*
 * Holds one entry of a button bar: an id, a deeplink and a label.
 */
package app.home.items

data class BarItem(
    val id       : String,
    val deeplink : String,
    val label    : String
)
