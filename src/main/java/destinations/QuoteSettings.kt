package destinations

import app.globalactions.QuoteDestination

/** Opens the quote settings inside the current tab. */
data object QuoteSettings : QuoteDestination()
