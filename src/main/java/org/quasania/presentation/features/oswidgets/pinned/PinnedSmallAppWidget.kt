/*
 * Does the same job as PinnedMediumAppWidget for the small pinned widget, drawing its content with
 * PinnedSmallGlanceWidget. Each callback logs and then defers to the Glance receiver. The first
 * instance added and every system update request ask the shared QuaveViaManager for a refresh.
 * Removing the last instance wipes the image cache through QuaveViaImageLoader.
 */
package org.quasania.presentation.features.oswidgets.pinned

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import app.log.Logger2
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.quavevia.PinnedSmallGlanceWidget
import app.quavevia.QuaveViaImageLoader
import app.quavevia.QuaveViaManager

/**
 * Small android pinned app widget receiver for app user's pinned artifacts.
 */
class PinnedSmallAppWidget : GlanceAppWidgetReceiver(), KoinComponent {

    override val glanceAppWidget: GlanceAppWidget = PinnedSmallGlanceWidget()
    /**
     * The lazy Koin delegate means deletions, disables and plain broadcasts never resolve this
     * manager.
     */
    private val updateHelper by inject<QuaveViaManager>()

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        Logger2.d("PinnedSmallAppWidget: onDeleted widgetIds=${appWidgetIds.contentToString()}")
        super.onDeleted(context, appWidgetIds)
    }

    override fun onDisabled(context: Context) {
        Logger2.d("PinnedSmallAppWidget: onDisabled (last widget removed)")
        // The superclass runs before the cache is cleared, so Glance finishes its own teardown
        // first.
        super.onDisabled(context)
        // Clear all cached images when widget is disabled
        QuaveViaImageLoader.clearStaleCache(context, emptyList())
    }

    override fun onEnabled(context: Context) {
        Logger2.d("PinnedSmallAppWidget: onEnabled (first widget added)")
        super.onEnabled(context)
        // Trigger update when first widget is added
        updateHelper.triggerWidgetUpdate()
    }

    override fun onReceive(context: Context, intent: Intent) {
        Logger2.d("PinnedSmallAppWidget: onReceive action=${intent.action}")
        // Dispatch to onUpdate, onDeleted, onEnabled or onDisabled happens inside this super call,
        // after the log line.
        super.onReceive(context, intent)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        Logger2.d("PinnedSmallAppWidget: onUpdate widgetIds=${appWidgetIds.contentToString()}")
        // Glance refreshes the ids given here. The manager call below then runs on every system
        // update, whatever the ids are.
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Update all widget instances when system requests it
        updateHelper.triggerWidgetUpdate()
    }
}
