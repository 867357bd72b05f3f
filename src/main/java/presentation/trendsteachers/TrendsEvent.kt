package presentation.trendsteachers

import app.flow3.ComposableContent

/**
 * Events the teachers chart screen sends to its event processor.
 */
sealed class TrendsEvent : ComposableContent
