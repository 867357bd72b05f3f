/*
 * Holds one button-bar entry: its id, deeplink and label.
 */
package app.di9

data class BarItem(
    val id: String,
    val deeplink: String,
    val label: String,
)
