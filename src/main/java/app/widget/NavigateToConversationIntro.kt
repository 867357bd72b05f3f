/*
 * Navigation command that carries the course id for a conversation intro.
 */
package app.widget

data class NavigateToConversationIntro(val courseId: String) : WidgetDomainCommand()
