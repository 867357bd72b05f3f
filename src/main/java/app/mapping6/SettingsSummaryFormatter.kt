/*
 * Turns the enabled state and options of autoplay interludes and background sounds into
 * TextRowItem summaries, reading localized text through the injected ResourceReader. Both methods
 * mark the row active exactly when the feature is enabled. Both check the disabled case first, so
 * every other argument is ignored while the feature is off.
 */
package app.mapping6

import app.practice.settings.TextRowItem
import app.resources2.ResourceReader
import app.backgroundaudio5.BackgroundAudioCategoryViewItem
import org.quasania.android.R

/**
 * Builds summary rows for the autoplay and background sounds settings.
 *
 * @property stringProvider provider of localized strings
 */
class SettingsSummaryFormatter(private val stringProvider: ResourceReader) {

    /**
     * Formats autoplay interludes summary.
     */
    fun formatAutoplaySummary(
        isEnabled: Boolean,
        durationInSeconds: Int?,
    ): TextRowItem = TextRowItem(
        value = when {
            // Order decides the text: disabled wins, then a known interlude length is formatted
            // into the interlude string (10 gives that string filled with 10), and a null length
            // falls back to the plain on text.
            !isEnabled -> stringProvider.getString(R.string.off)
            durationInSeconds != null ->
                stringProvider.getFormattedString(R.string.customize_autoplay_on_interlude, durationInSeconds)
            else -> stringProvider.getString(R.string.on)
        },
        isActive = isEnabled
    )

    /**
     * Formats background sounds summary.
     */
    fun formatBackgroundSoundsSummary(
        isEnabled: Boolean,
        selectedCategory: BackgroundAudioCategoryViewItem,
        volumePercent: Int,
        isMuted: Boolean,
    ): TextRowItem = TextRowItem(
        value = when {
            !isEnabled -> stringProvider.getString(R.string.off)
            // Muted is checked before the normal summary. While muted, the row names the category
            // through toDisplayName instead of its title and leaves out volumePercent, so a muted
            // source at 80 percent shows no number.
            isMuted ->
                stringProvider.getFormattedString(
                    R.string.daily_settings_background_audio_info_muted,
                    selectedCategory.toDisplayName()
                )
            else -> stringProvider.getFormattedString(
                R.string.customize_background_sounds_summary,
                selectedCategory.title,
                volumePercent
            )
        },
        isActive = isEnabled
    )
}
