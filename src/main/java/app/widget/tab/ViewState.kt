package app.widget.tab

import app.flow3.ComposableScope

/**
 * State of the widget tab screen.
 */
sealed class ViewState : ComposableScope
