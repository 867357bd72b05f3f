/*
 * Renders one background-audio row as a composable lambda that takes a modifier. It records
 * whether the modifier changed, skips the body when nothing changed, and otherwise delegates to
 * MetadataRowContent with art, volume control and the expand button turned off.
 */
package app.backgroundaudio.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.banner2.PackMetadataState
import app.ui.compose7.MetadataRowContent

class BackgroundAudioRowContent(
    val item: PackMetadataState,
    val title: String,
    val volume: Float,
    val enabled: Boolean,
    val volumeEnabled: Boolean,
    val muted: Boolean,
) : Function3<Modifier, Composer, Int, Unit> {
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        `$changed`: Int,
    ) {
        var dirty = `$changed`
        // Track whether the modifier changed unless the caller already supplied that information
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 4 else 2)
        }
        // The body runs when the modifier bits are not the unchanged pattern 18, or when the
        // lowest bit forces execution; otherwise the whole group is skipped.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            MetadataRowContent(
                modifier = modifier,
                item = item,
                title = title,
                volume = volume,
                enabled = enabled,
                volumeEnabled = volumeEnabled,
                muted = muted,
                showArt = false,
                showVolumeControl = false,
                showExpandCollapseButton = false,
                composer = composer,
                `$changed` = dirty and 0xe,
                `$default` = 512,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
