package app.belririx

import android.content.Context
import android.view.View
import android.widget.RemoteViews
import app.billing2.QuoteActionWrapper
import app.util.optional.Success
import org.quasania.android.R

/**
 * The quote widget's views in [layoutId]: the quote's text and author where the layout shows them,
 * its background image when one was loaded (else the solid background), and a tap that opens the
 * quote.
 */
internal fun quoteWidgetViews(
    context: Context,
    layoutId: Int,
    action: QuoteActionWrapper,
    deeplinkDecorator: BelriRixDeeplinkDecorator,
): RemoteViews {
    val views = RemoteViews(context.packageName, layoutId)
    val item = action.action.viewItem
    views.setTextViewText(R.id.quoteText, item.text)
    views.setTextViewText(R.id.author, item.authorName)
    val bitmap = action.bitmap
    if (bitmap is Success) {
        views.setImageViewBitmap(R.id.backgroundImage, bitmap.value)
        views.setViewVisibility(R.id.solidBackgroundView, View.GONE)
        views.setViewVisibility(R.id.backgroundImage, View.VISIBLE)
    }
    deeplinkDecorator.bindDeepLink(views, item.quoteId)
    return views
}
