package app.contentlist.action

import app.flow3.ComposableContent

/**
 * Events the content list screen sends to its view model.
 */
sealed class ContentAction : ComposableContent
