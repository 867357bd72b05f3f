/*
 * Lays out the player's action row: a play or pause control at the start, then optional edit, pin,
 * bookmark and download icon buttons pushed to the end. In compact mode the row holds only one
 * full-width large button. The download button removes itself once layout gives it less width than
 * a full button.
 */
package app.ui.motion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.ActionButton
import buttons.ActionIconButton
import buttons.IconButtonSize
import buttons.IconButtonVariant
import buttons.IconSize
import buttons.LargeButton
import buttons.TextButtonSize
import buttons.TextButtonVariant
import download.DownloadState
import offline.DownloadButton
import org.quasania.android.R
import player.PlayerIconButton
import tags.tagged
import theme.LocalSpacing

/**
 * This is the size of a full action button. ActionRow compares the download button's measured
 * width against it in pixels.
 */
private val buttonSize = 52.dp

/**
 * The is-flags decide which icon buttons appear. Each on-callback is passed unchanged to its
 * button, and the row itself keeps no data except the download visibility flag.
 */
@Composable
fun ActionRow(
    modifier: Modifier = Modifier,
    buttonText: String,
    onClick: () -> Unit,
    isPlaying: Boolean,
    isLoading: Boolean,
    isCompact: Boolean = false,
    showEdit: Boolean,
    isEditEnabled: Boolean = true,
    onEdit: () -> Unit,
    isPinnable: Boolean,
    isPinned: Boolean,
    onPin: () -> Unit,
    isBookmarked: Boolean,
    isBookmarkable: Boolean,
    onBookmark: () -> Unit,
    downloadState: DownloadState,
    onDownload: () -> Unit,
) {
    // Only the full layout shows the icon buttons. The compact branch ignores isPlaying and every
    // edit, pin, bookmark and download argument.
    if (!isCompact) {
        // The flag is remembered across recompositions and nothing sets it back to false. Once the
        // download button is hidden, it stays hidden while this composable remains in the
        // composition.
        var isDownloadHidden by remember { mutableStateOf(false) }
        // The threshold is converted to pixels because onSizeChanged reports pixel sizes. For
        // example, at density 2.0, 52.dp becomes 104 px.
        val buttonSizePx = with(LocalDensity.current) { buttonSize.roundToPx() }

        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.itemSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PlayPauseButton(buttonText, onClick, isPlaying, isLoading)
            // The weighted spacer takes up all the free width, so the play control stays at the
            // start and the icon buttons sit at the end.
            Spacer(Modifier.weight(1f))
            if (showEdit) {
                ActionIconButton(
                    Modifier.tagged("edit"),
                    painterResource(R.drawable.ic_pencil),
                    onEdit,
                    IconButtonSize.XL,
                    IconSize.Large,
                    IconButtonVariant.Secondary,
                    stringResource(R.string.content_description_edit),
                    isEditEnabled,
                )
            }
            // The pin and bookmark buttons reflect their state through the variant, Primary when
            // active and Secondary otherwise. The content description changes along with it.
            if (isPinnable) {
                ActionIconButton(
                    Modifier.tagged("pinToHome"),
                    painterResource(R.drawable.ic_pin),
                    onPin,
                    IconButtonSize.XL,
                    IconSize.Large,
                    if (isPinned) IconButtonVariant.Primary else IconButtonVariant.Secondary,
                    stringResource(
                        if (isPinned) R.string.content_description_pinned else R.string.content_description_unpinned
                    ),
                )
            }
            if (isBookmarkable) {
                ActionIconButton(
                    Modifier.tagged("bookmark"),
                    painterResource(R.drawable.ic_heart),
                    onBookmark,
                    IconButtonSize.XL,
                    IconSize.Large,
                    if (isBookmarked) IconButtonVariant.Primary else IconButtonVariant.Secondary,
                    stringResource(
                        if (isBookmarked) R.string.content_description_bookmarked
                        else R.string.content_description_unbookmarked
                    ),
                )
            }
            // The download button is dropped once it is laid out narrower than a full button.
            if (!isDownloadHidden) {
                DownloadButton(
                    Modifier.size(buttonSize)
                        .onSizeChanged { isDownloadHidden = it.width < buttonSizePx }
                        .tagged("download"),
                    onDownload,
                    downloadState,
                )
            }
        }
    } else {
        // The passed modifier goes to the Row here, and the button gets its own fill-width
        // modifier.
        Row(modifier = modifier) {
            LargeButton(buttonText, onClick, isLoading, modifier = Modifier.fillMaxWidth())
        }
    }
}

/**
 * Shows a pause icon while playing and otherwise a text button with buttonText. Both branches
 * share the same onClick, so the caller decides what a tap does in each state.
 */
@Composable
fun PlayPauseButton(
    buttonText: String,
    onClick: () -> Unit,
    isPlaying: Boolean,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
) {
    if (isPlaying) {
        // The pause icon is sized to the same 52 dp as the action row's buttons. isLoading has no
        // effect in this branch.
        PlayerIconButton(
            painter = painterResource(R.drawable.icon_pause_mini_player),
            contentDescription = stringResource(R.string.content_description_pause),
            onClick = onClick,
            modifier = modifier.size(52.dp),
        )
    } else {
        // Clipping to a circle gives the text button a pill shape.
        ActionButton(
            modifier.clip(CircleShape),
            buttonText,
            onClick,
            TextButtonVariant.Primary,
            TextButtonSize.Large,
            isLoading = isLoading,
        )
    }
}
