/*
 * Builds the small quote widget's RemoteViews by handing the context, the small layout, the quote
 * action and the deeplink decorator to quoteWidgetViews, which returns the views.
 */
package app.belririx

import android.content.Context
import android.widget.RemoteViews
import app.billing2.QuoteActionWrapper
import org.quasania.android.R

class QuoteSmallWidgetRemoteViews(
    private val context: Context,
    private val belriRixBackgroundDecorator: BelriRixBackgroundDecorator,
    private val belriRixDeeplinkDecorator: BelriRixDeeplinkDecorator,
) {
    fun initializeLayout(action: QuoteActionWrapper, maxWidth: Int, maxHeight: Int): RemoteViews =
        quoteWidgetViews(context, R.layout.quote_small_app_widget, action, belriRixDeeplinkDecorator)
}
