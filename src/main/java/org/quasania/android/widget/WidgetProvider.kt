/*
 * Forwards widget refresh triggers to the injected WidgetUpdater. Update broadcasts and option
 * changes refresh through update(null), and onUpdate refreshes each widget id separately.
 */
package org.quasania.android.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.log.Logger2 as AnalyticsLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import xw.WidgetUpdater

class WidgetProvider : AppWidgetProvider(), KoinComponent {

	private val widgetUpdater: WidgetUpdater by inject()

	override fun onReceive(context: Context?, intent: Intent?) {
		super.onReceive(context, intent)
		// super.onReceive already dispatches this action to onUpdate when ids are present, so such
		// a broadcast causes per-id updates plus one update(null).
		if (context != null && intent?.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {
			widgetUpdater.update(null)
		}
	}

	override fun onAppWidgetOptionsChanged(
		context: Context?,
		appWidgetManager: AppWidgetManager,
		appWidgetId: Int,
		newOptions: Bundle?,
	) {
		AnalyticsLogger.log("Resizing widget")
		// This refreshes through update(null) rather than only appWidgetId, and runs before super
		// is called.
		widgetUpdater.update(null)
		super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
	}

	override fun onUpdate(
		context: Context?,
		appWidgetManager: AppWidgetManager?,
		appWidgetIds: IntArray?,
	) {
		// Any null argument skips the update, and an empty id array makes no update calls.
		if (appWidgetIds == null || context == null || appWidgetManager == null) {
			return
		}
		for (widgetId in appWidgetIds) {
			widgetUpdater.update(widgetId)
		}
	}
}
