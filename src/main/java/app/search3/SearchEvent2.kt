package app.search3

import app.flow3.ComposableContent

/**
 * Events the search screen sends to [SearchPresenter].
 */
sealed class SearchEvent2 : ComposableContent
