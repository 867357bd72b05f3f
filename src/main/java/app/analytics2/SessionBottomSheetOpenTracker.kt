/*
 * Reports the opening of the session settings bottom sheet from the media player as one analytics
 * event, filled from the given SessionSettings plus fixed values.
 */
package app.analytics2

import app.playback.session.Navigator
import app.playback.session.SessionSettings
import java.util.concurrent.TimeUnit
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.events.SessionBottomSheetOpen
import org.quasania.android.analytics.model.BackgroundSoundScope
import org.quasania.android.analytics.model.SettingsAnalyticsContext
import org.quasania.android.analytics.model.SettingsSheetVariant
import org.quasania.android.analytics.model.SettingsTriggerSource

class SessionBottomSheetOpenTracker(
    val analyticsManager: AnalyticsManager,
) : Navigator {
    override fun logSessionBottomSheetOpen(settings: SessionSettings) {
        // Arguments are positional, so their order must match the event's constructor exactly. The
        // literal 0, false and null values, along with the source, trigger, scope and sheet
        // variant, are the same on every call. A sleep timer given in minutes is sent as seconds,
        // so 15 becomes 900, and no timer stays null.
        analyticsManager.logEvent(
            SessionBottomSheetOpen(
                settings.isEnabled,
                settings.label,
                settings.volume,
                0,
                false,
                settings.sessionId,
                false,
                0,
                null,
                null,
                SessionBottomSheetOpen.Source.MediaPlayer,
                false,
                settings.playerCode,
                settings.playerSessionId,
                settings.title,
                if (settings.isReflection) {
                    // Reflection sessions are tagged with the Reflection context, and all other
                    // sessions with General.
                    SettingsAnalyticsContext.Reflection
                } else {
                    SettingsAnalyticsContext.General
                },
                SettingsTriggerSource.PlayerCustomize,
                BackgroundSoundScope.General,
                SettingsSheetVariant.General,
                null,
                null,
                null,
                settings.isAutoPlayEnabled,
                settings.isEldaViaEnabled,
                settings.sleepTimerMinutes?.let { minutes ->
                    TimeUnit.MINUTES.toSeconds(minutes.toLong()).toInt()
                },
            ),
        )
    }
}
