package app.courseview

import app.flow3.ComposableContent

/**
 * Events the course view screen sends to its view model.
 */
sealed class Event : ComposableContent
