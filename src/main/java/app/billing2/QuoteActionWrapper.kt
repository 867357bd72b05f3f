package app.billing2

import android.graphics.Bitmap
import app.util.optional.Optional2

/** A quote widget update's quote with its background image, when one was loaded. */
class QuoteActionWrapper(
    val action: SubscribedQuoteAction,
    val bitmap: Optional2<Bitmap>,
)
