package widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import xw.WidgetUpdater

/**
 * The base of the agenda (kind 0) and quote (kind 1) home-screen widgets. An update redraws each
 * listed widget through the quote widgets' updater, resolved through Koin on the first update; the
 * agenda widgets have no updater in the tree and keep the layout they were placed with.
 */
open class BaseAppWidget(private val kind: Int) : AppWidgetProvider(), KoinComponent {

    private val widgetUpdater: WidgetUpdater by inject()

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        if (kind != 1) return
        for (widgetId in appWidgetIds) {
            widgetUpdater.update(widgetId)
        }
    }
}
