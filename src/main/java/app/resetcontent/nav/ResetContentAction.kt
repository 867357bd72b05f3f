package app.resetcontent.nav

import app.flow3.ComposableContent

/**
 * Events of the reset content screen.
 */
sealed class ResetContentAction : ComposableContent
