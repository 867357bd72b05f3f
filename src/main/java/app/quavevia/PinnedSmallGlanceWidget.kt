/*
 * Smaller Glance widget built like PinnedGlanceWidget, with Preferences state and
 * PinnedSmallGlanceWidgetContent as its content. Cancellation is logged through logMessage
 * together with the exception text rather than at debug level. Any other exception is logged as an
 * error, and neither kind reaches the caller.
 */
package app.quavevia

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.state.GlanceStateDefinition
import androidx.glance.state.PreferencesGlanceStateDefinition
import java.util.concurrent.CancellationException
import app.log.Logger2

class PinnedSmallGlanceWidget : GlanceAppWidget() {
    override val stateDefinition: GlanceStateDefinition<*> = PreferencesGlanceStateDefinition


    override suspend fun provideGlance(
        context: Context,
        id: GlanceId
    ) {
        Logger2.logDebug("PinnedSmallGlanceWidget: provideGlance called for id: $id")
        
        try {
            provideContent { PinnedSmallGlanceWidgetContent() }
        } catch (e: CancellationException) {
            // Cancellation is expected during normal widget updates
            Logger2.logMessage("PinnedSmallGlanceWidget: Composition cancelled (normal during widget updates): $e")
        } catch (e: Exception) {
            Logger2.logError("PinnedSmallGlanceWidget: Error in provideGlance", e)
        }
    }
}
