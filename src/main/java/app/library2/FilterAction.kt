package app.library2

import app.flow3.ComposableContent

/**
 * Events of the library's filter bar.
 */
sealed class FilterAction : ComposableContent
