/*
 * Holds one bar entry: an id, a deeplink target and a display label.
 */
package app.content4

data class BarItem(
    val id: String,
    val deeplink: String,
    val label: String
)
