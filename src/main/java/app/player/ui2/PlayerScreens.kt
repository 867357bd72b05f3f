/*
 * Compose screens for a player: a header that stacks a padded preview above a list screen, a card
 * that passes its flags, density and window width to a section composable inside a typography
 * provider, and a controls column with a top bar above artwork. In the controls, the artwork stays
 * invisible until a layout callback stores its measured height, and a derived state then makes it
 * fully opaque. Event callbacks are wrapped in remembered actions that forward to the caller's
 * handler.
 */
package app.player.ui2

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import artwork.ArtworkType
import artwork.PreviewContent
import screens.ViewModelScreen
import app.theme.LocalDimensions
import app.ui.typography.TypographyProvider

val artworkSize = 150f

@Composable
fun PlayerHeader(modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth()) {
        PreviewContent(
            modifier = Modifier.padding(
                start = LocalDimensions.current.horizontalPadding,
                end = LocalDimensions.current.endPadding
            )
        )
        // Vertical gap from the theme dimensions that separates the preview from the list below
        // it.
        Spacer(Modifier.height(LocalDimensions.current.sectionSpacing))
        // Content and items get the same horizontal padding as the preview's start edge, and the
        // list's own header is turned off.
        ViewModelScreen(
            contentPadding = PaddingValues(horizontal = LocalDimensions.current.horizontalPadding),
            itemPadding = PaddingValues(horizontal = LocalDimensions.current.horizontalPadding),
            showHeader = false
        )
    }
}

@Composable
fun PlayerCard(
    album: Uri?,
    track: Boolean,
    title: Boolean,
    artist: Boolean,
    isPlaying: Boolean,
    showLyrics: Boolean,
    shuffle: Boolean,
    lyric: Boolean,
    artworkType: ArtworkType,
    playbackSpeed: String,
    onEvent: (PlayerEvent) -> Unit
) {
    // containerSize is in pixels, so density converts it to dp; for example 1080 px at density
    // 2.625 gives about 411 dp.
    val density = LocalDensity.current
    // Height state that starts at 0, survives recomposition and is handed down to the section
    // content.
    val artworkHeight = remember { mutableStateOf(0) }
    // Width of the window in dp
    val screenWidth = with(density) { LocalWindowInfo.current.containerSize.width.toDp() }

    TypographyProvider(itemCount = true) {
        PlayerSectionContent(
            album,
            artist,
            onEvent,
            isPlaying,
            showLyrics,
            title,
            screenWidth,
            artworkType,
            shuffle,
            track,
            playbackSpeed,
            density,
            lyric,
            artworkHeight
        )
    }
}

@Composable
fun PlaybackControls(modifier: Modifier, onEvent: (PlayerEvent) -> Unit, artworkType: ArtworkType) {
    val density = LocalDensity.current
    val artworkHeight = remember { mutableStateOf(0) }
    // Stays false until the positioning callback has run for the artwork's first layout.
    val isMeasured = remember { mutableStateOf(false) }
    // The artwork is only shown once it has been laid out with a real height
    val isArtworkVisible = remember { derivedStateOf { isMeasured.value && artworkHeight.value > 0 } }

    Column(modifier = modifier) {
        val onTopBarFirst = remember { PlayerEventAction(onEvent, 20) }
        val onTopBarSecond = remember { PlayerEventAction(onEvent, 21) }
        PlayerTopBar(onTopBarFirst, onTopBarSecond)

        // Hiding with alpha instead of leaving the artwork out keeps it in layout, so
        // onGloballyPositioned can still report a size while it is invisible.
        val alpha = if (isArtworkVisible.value) 1.0f else 0.0f
        val artworkModifier = Modifier.alpha(alpha)
            .weight(1.0f, fill = false)
            .fillMaxWidth()
        // Keyed on density so a density change builds a new callback; the height is stored as
        // whole dp, for example 300 px at density 2 gives 150.
        val onArtworkPositioned = remember(density) {
            { coordinates: LayoutCoordinates ->
                artworkHeight.value = with(density) { coordinates.size.height.toDp().value.toInt() }
                isMeasured.value = true
            }
        }
        val contentPadding = PaddingValues(
            horizontal = LocalDimensions.current.horizontalPadding,
            vertical = LocalDimensions.current.verticalPadding
        )
        val onArtworkFirst = remember { PlayerEventAction(onEvent, 11) }
        val onArtworkSecond = remember { PlayerEventAction(onEvent, 12) }
        PlayerArtwork(
            artworkModifier.onGloballyPositioned(onArtworkPositioned),
            artworkType,
            onArtworkFirst,
            onArtworkSecond,
            contentPadding
        )
    }
}
