package app.home.widget

import app.flow3.ComposableContent

/**
 * Events a home widget's view sends to its view model.
 */
sealed class UiEvent : ComposableContent
