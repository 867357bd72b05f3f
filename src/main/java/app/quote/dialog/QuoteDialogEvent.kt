package app.quote.dialog

import app.flow3.ComposableContent

/**
 * Events of the quote dialog.
 */
sealed class QuoteDialogEvent : ComposableContent
