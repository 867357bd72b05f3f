package app.widget

import app.flow3.Command

/**
 * Navigation commands of a carousel widget.
 */
sealed class WidgetDomainCommand : Command
