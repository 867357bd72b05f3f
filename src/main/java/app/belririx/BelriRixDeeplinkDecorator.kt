/*
 * Builds a view intent for a quote's deep link and binds it as the click action of the widget's
 * root view.
 */
package app.belririx

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import app.home.state.AppHostInjectablePrimitive as ExperimentProvider
import app.resources2.ResourceReader
import org.quasania.android.R

class BelriRixDeeplinkDecorator(
    private val context: Context,
    private val stringProvider: ResourceReader,
    private val dynamicHostInjectablePrimitive: ExperimentProvider,
) {
    fun createPendingIntent(quoteId: String): PendingIntent {
        val urlHost = "dynamic.app.example"
        // The string resource is formatted with the fixed host first and the quote id second.
        val urlData = stringProvider.getFormattedString(R.string.quote_widget_deep_link, urlHost, quoteId)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlData))
        // Request code 0 is shared, but differing data URIs still give one PendingIntent per quote
        // id; the same id returns the existing one.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
    }

    fun bindDeepLink(
        views: RemoteViews,
        quoteId: String,
    ) {
        views.setOnClickPendingIntent(R.id.root, createPendingIntent(quoteId))
    }
}
