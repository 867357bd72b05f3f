package app.widget.tab

import app.flow3.ComposableContent

/**
 * Events the widget tab screen sends to its view model.
 */
sealed class CollectionEvent : ComposableContent
