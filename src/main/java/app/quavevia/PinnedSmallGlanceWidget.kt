package app.quavevia

import androidx.glance.appwidget.protobuf.a1_2
import java.util.concurrent.CancellationException
import app.log.Logger2
import app.cache5.DefaultCacheAccess
import widget.AppWidgetReceiver
import widget.WidgetId
import widget.WidgetProvider

/**
 * Small pinned widget; it uses the secondary composable, but its state and receiver match those of
 * the larger widget.
 */
class PinnedSmallGlanceWidget : WidgetProvider() {
    override val stateDefinition: DefaultCacheAccess = DefaultCacheAccess.instance
    override val receiverType: AppWidgetReceiver = AppWidgetReceiver.instance


    override suspend fun provideGlance(
        id: WidgetId
    ) {
        Logger2.logDebug("PinnedSmallGlanceWidget: provideGlance called for id: $id")
        
        try {
            // Errors are logged and swallowed here; a cancellation is logged together with its
            // exception, unlike the larger widget.
            a1_2.Y0(QuaveViaComposables.widgetLambdaSecondary)
        } catch (e: CancellationException) {
            // Cancellation is expected during normal widget updates
            Logger2.logMessage("PinnedSmallGlanceWidget: Composition cancelled (normal during widget updates)", e)
        } catch (e: Exception) {
            Logger2.logError("PinnedSmallGlanceWidget: Error in provideGlance", e)
        }
    }
}
