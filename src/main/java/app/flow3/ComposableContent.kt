package app.flow3

/** An event that a screen sends to its [BaseViewModel]. */
interface ComposableContent
