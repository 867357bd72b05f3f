package destinations

import app.globalactions.QuoteDestination

/** Opens the quote modal over the tab bar. */
data object OpenQuoteModal : QuoteDestination()
