/*
 * Draws a round icon for a download state. While downloading or downloaded, it shows the
 * download-arrow pill with a colored circular border. While pending, it shows a progress ring with
 * a stop icon on top. When not downloaded, it shows the arrow pill with no border. Every click
 * handler passed to PillBar is an empty lambda, so tapping the icon does nothing.
 */
package app.download

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.downloadstate.DownloadState
import app.progress.LoadingIndicator
import app.theme.Palettes
import ui.iconbutton.PillBar
import app.theme.LocalCustomDimensions
import org.quasania.android.R

/**
 * These shared no-op lambdas are passed to most PillBar calls below, so those calls reuse the same
 * instances instead of creating new lambdas.
 */
private val emptyLambda: @Composable () -> Unit = {}
private val emptyCallback: () -> Unit = {}

@Composable
fun downloadStateIcon(
    modifier: Modifier = Modifier,
    downloadStateViewItem: DownloadState,
) {
    val downloadIcon = R.drawable.ic_arrow_down_download

    // The Box has a fixed md3Size and centers its children, so in the PENDING case the ring and
    // the stop icon are stacked in the same square.
    Box(modifier = modifier.size(LocalCustomDimensions.current.md3Size), contentAlignment = Alignment.Center) {
        when (downloadStateViewItem) {
            // DOWNLOADING and DOWNLOADED differ only in border color (slot 131 versus slot 34).
            // Both use an xxxsSize-wide CircleShape border.
            DownloadState.DOWNLOADING -> PillBar(
                painter = painterResource(downloadIcon),
                contentDescription = null,
                onClick = emptyCallback,
                content = emptyLambda,
                modifier = Modifier.border(
                    LocalCustomDimensions.current.xxxsSize,
                    Palettes.paletteCache.current.getColorSlot131(),
                    CircleShape,
                ),
            )

            DownloadState.DOWNLOADED -> PillBar(
                painter = painterResource(downloadIcon),
                contentDescription = null,
                onClick = emptyCallback,
                content = emptyLambda,
                modifier = Modifier.border(
                    LocalCustomDimensions.current.xxxsSize,
                    Palettes.paletteCache.current.getColorSlot34(),
                    CircleShape,
                ),
            )

            DownloadState.PENDING -> {
                // The ring fills the Box and is composed first, so the stop pill composed after it
                // is drawn on top. The ring's color and stroke width match the DOWNLOADED border.
                LoadingIndicator(
                    modifier = Modifier.fillMaxSize(),
                    color = Palettes.paletteCache.current.getColorSlot34(),
                    strokeWidth = LocalCustomDimensions.current.xxxsSize,
                )
                PillBar(
                    painter = painterResource(R.drawable.icon_stop_mini_player),
                    contentDescription = null,
                    onClick = emptyCallback,
                    content = emptyLambda,
                    modifier = Modifier,
                )
            }

            // This is the same arrow pill as above with a plain Modifier, so it has no border.
            DownloadState.NOT_DOWNLOADED -> PillBar(
                painter = painterResource(downloadIcon),
                contentDescription = null,
                onClick = {},
                content = emptyLambda,
                modifier = Modifier,
            )
        }
    }
}
