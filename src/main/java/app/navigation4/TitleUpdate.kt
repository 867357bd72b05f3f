/*
 * Navigation command carrying the replacement text for a title.
 */
package app.navigation4

data class TitleUpdate(
    val updatedText: String,
) : NavigationCommand()
