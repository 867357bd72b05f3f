package app.resetcontent.confirmation

import app.flow3.ComposableContent

/**
 * Events of the reset content confirmation dialog.
 */
sealed class ResetContentState : ComposableContent
