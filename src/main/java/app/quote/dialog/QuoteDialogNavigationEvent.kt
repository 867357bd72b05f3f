package app.quote.dialog

import app.flow3.Command

/**
 * Navigation commands of the quote dialog.
 */
sealed class QuoteDialogNavigationEvent : Command
