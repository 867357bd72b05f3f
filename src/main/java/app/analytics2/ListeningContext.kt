/*
 * Parcelable value grouping the settings, background sound and interlude details that
 * PlayerStateCombiner derives; @Parcelize generates the parcel code from these fields.
 */
package app.analytics2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.quasania.android.analytics.model.BackgroundSoundScope
import org.quasania.android.analytics.model.InterludeAnalyticsContext
import org.quasania.android.analytics.model.SettingsAnalyticsContext

@Parcelize
data class ListeningContext(
    val settingsContext: SettingsAnalyticsContext,
    val backgroundSoundScope: BackgroundSoundScope,
    val isBackgroundSoundSplit: Boolean,
    val interludeContext: InterludeAnalyticsContext?,
    val isInterludeEnabled: Boolean?,
    val interludeDurationSeconds: Int?
) : Parcelable
