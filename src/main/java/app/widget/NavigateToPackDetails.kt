/*
 * Widget navigation command that carries a single pack id.
 */
package app.widget

data class NavigateToPackDetails(val packId: String) : WidgetDomainCommand()
