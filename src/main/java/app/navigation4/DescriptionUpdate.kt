/*
 * Navigation command carrying replacement description text, compared by that text.
 */
package app.navigation4

data class DescriptionUpdate(val updatedText: String) : NavigationCommand()
