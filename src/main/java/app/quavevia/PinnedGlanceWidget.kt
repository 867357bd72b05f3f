/*
 * Home-screen Glance widget that keeps its state in Preferences and renders
 * PinnedGlanceWidgetContent. provideGlance logs the widget id, then hands its content to
 * provideContent; cancellation is logged at debug level and any other exception is logged as an
 * error, so neither reaches the caller.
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

class PinnedGlanceWidget : GlanceAppWidget() {
    override val stateDefinition: GlanceStateDefinition<*> = PreferencesGlanceStateDefinition

    override suspend fun provideGlance(
        context: Context,
        id: GlanceId
    ) {
        Logger2.logDebug("PinnedGlanceWidget: provideGlance called for id: $id")
        
        try {
            // provideContent keeps suspending while the session composes, so ending the session
            // shows up here as a CancellationException.
            provideContent { PinnedGlanceWidgetContent() }
        } catch (e: CancellationException) {
            // Cancellation is expected during normal widget updates
            Logger2.logDebug("PinnedGlanceWidget: Composition cancelled (normal during widget updates)")
        } catch (e: Exception) {
            Logger2.logError("PinnedGlanceWidget: Error in provideGlance", e)
        }
    }
}
