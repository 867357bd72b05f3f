package app.quavevia

import androidx.glance.appwidget.protobuf.a1_2
import java.util.concurrent.CancellationException
import app.log.Logger2
import app.cache5.DefaultCacheAccess
import widget.AppWidgetReceiver
import widget.WidgetId
import widget.WidgetProvider

/**
 * Larger pinned widget; it shares state and receiver with the small variant and differs only in
 * the composable it renders.
 */
class PinnedGlanceWidget : WidgetProvider() {
    override val stateDefinition: DefaultCacheAccess = DefaultCacheAccess.instance
    override val receiverType: AppWidgetReceiver = AppWidgetReceiver.instance

    override suspend fun provideGlance(
        id: WidgetId
    ) {
        Logger2.logDebug("PinnedGlanceWidget: provideGlance called for id: $id")
        
        try {
            // Any failure is logged and not rethrown, so a bad render leaves the widget as it was
            // instead of failing the update.
            a1_2.Y0(QuaveViaComposables.widgetLambdaPrimary)
        } catch (e: CancellationException) {
            // Cancellation is expected during normal widget updates
            Logger2.logDebug("PinnedGlanceWidget: Composition cancelled (normal during widget updates)")
        } catch (e: Exception) {
            Logger2.logError("PinnedGlanceWidget: Error in provideGlance", e)
        }
    }
}
