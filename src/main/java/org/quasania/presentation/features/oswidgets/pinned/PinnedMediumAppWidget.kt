/*
 * Receives the system's app-widget broadcasts for the medium pinned widget, logs each callback and
 * leaves rendering to the Glance widget held in glanceAppWidget. Every override calls its
 * superclass first. After that, onEnabled and onUpdate ask the injected QuaveViaManager to refresh
 * the widgets, and onDisabled, which runs when the last instance is removed, clears cached images.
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
import app.quavevia.PinnedGlanceWidget
import app.quavevia.QuaveViaImageLoader
import app.quavevia.QuaveViaManager

/**
 * Medium android pinned app widget receiver for app user's pinned artifacts.
 */
class PinnedMediumAppWidget : GlanceAppWidgetReceiver(), KoinComponent {

    /**
     * Glance composes this widget's content whenever the superclass handles an update for these
     * ids.
     */
    override val glanceAppWidget: GlanceAppWidget = PinnedGlanceWidget()

    /**
     * Koin resolves this lazily on first access, so only onEnabled and onUpdate trigger the
     * lookup. The system creates receivers with no constructor arguments, so the dependency comes
     * through KoinComponent.
     */
    private val updateHelper by inject<QuaveViaManager>()

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        Logger2.d("PinnedMediumAppWidget: onDeleted widgetIds=${appWidgetIds.contentToString()}")
        super.onDeleted(context, appWidgetIds)
    }

    override fun onDisabled(context: Context) {
        Logger2.d("PinnedMediumAppWidget: onDisabled (last widget removed)")
        super.onDisabled(context)
        // Clear all cached images when widget is disabled
        QuaveViaImageLoader.clearStaleCache(context, emptyList())
    }

    override fun onEnabled(context: Context) {
        Logger2.d("PinnedMediumAppWidget: onEnabled (first widget added)")
        super.onEnabled(context)
        // Trigger update when first widget is added
        updateHelper.triggerWidgetUpdate()
    }

    override fun onReceive(context: Context, intent: Intent) {
        Logger2.d("PinnedMediumAppWidget: onReceive action=${intent.action}")
        // The superclass routes each broadcast to the matching lifecycle callback, so this line
        // logs the raw action before that callback's own log line.
        super.onReceive(context, intent)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        Logger2.d("PinnedMediumAppWidget: onUpdate widgetIds=${appWidgetIds.contentToString()}")
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Update all widget instances when system requests it
        updateHelper.triggerWidgetUpdate()
    }
}
