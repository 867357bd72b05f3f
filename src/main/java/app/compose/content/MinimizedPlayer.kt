/*
 * Draws a compact player bar from a MinimizedPlayerViewItem and routes taps to three callbacks. A
 * full-width box paints a vertical gradient from transparent at the top to the theme background at
 * the bottom. Inside it sits a rounded, shadowed, bordered card; tapping the card calls
 * onMaximizeClick. The card lays out, in order, the play/pause button, optional artwork, the title
 * with a playing indicator above the remaining time, and a close icon. Every displayed value comes
 * from viewItem, so the composable keeps no state of its own.
 */
package app.compose.content

import app.ui.player.PlayPauseButton

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.quatatix.MinimizedPlayerViewItem
import app.ui.components.NetworkImage
import app.ui.components.PlayingIndicator
import app.ui.modifier.accessibleClickable
import app.ui.modifier.conditional
import app.ui.shadow.playerShadow
import app.theme.AppTheme
import app.ui.window.isCompactHeight
import app.ui.window.windowSizeValue
import org.quasania.android.R

/**
 * Only the artwork's width is fixed; its height comes from the surrounding row.
 */
val artworkSize = 35.dp
/**
 * Shared height for the play/pause and close slots, so both ends of the card line up.
 */
val buttonSize = 48.dp

@Composable
fun MinimizedPlayer(
    viewItem: MinimizedPlayerViewItem,
    onCloseClick: () -> Unit,
    onPlayPauseClick: () -> Unit,
    onMaximizeClick: () -> Unit,
) {
    // The same shape feeds playerShadow, clip and border, so all three follow identical corners.
    val cornerShape = RoundedCornerShape(AppTheme.dimensions.playerCornerRadius)
    // The gradient lets content behind the bar fade out under it, ending in the solid theme
    // background.
    val backgroundBrush = Brush.verticalGradient(
        0f to Color.Transparent,
        1f to AppTheme.colors.background,
    )
    // Vertical padding is only applied for the largest window size
    val verticalPadding = windowSizeValue(0.dp, 0.dp, AppTheme.dimensions.contentSpacing)

    // Horizontal padding always equals contentSpacing, while vertical padding is zero except for
    // the largest window size.
    Box(
        modifier = Modifier
            .background(brush = backgroundBrush)
            .fillMaxWidth()
            .padding(
                horizontal = AppTheme.dimensions.contentSpacing,
                vertical = verticalPadding,
            ),
    ) {
        // Modifier order matters here. Navigation-bar padding is tied to !isCompactHeight()
        // through conditional, and it comes before the shadow, so the card is inset before
        // anything is drawn. The shadow comes before clip so it is not cut off. Background and
        // border come after clip, so they stay inside the rounded shape. The click handler comes
        // before the inner padding, so the padded area also maximizes.
        Row(
            modifier = Modifier
                .testTag("minimizedPlayer")
                .fillMaxWidth()
                .conditional(!isCompactHeight()) {
                    navigationBarsPadding()
                }
                .playerShadow(cornerShape)
                .clip(shape = cornerShape)
                .background(AppTheme.colors.surface)
                .border(AppTheme.dimensions.borderWidth, AppTheme.colors.border, cornerShape)
                .accessibleClickable(
                    tag = "minimizedPlayer",
                    contentDescription = stringResource(R.string.content_description_minimized_player),
                    onClick = onMaximizeClick,
                )
                .padding(AppTheme.dimensions.contentSpacing),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.contentSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // width followed by wrapContentWidth reserves an iconButtonWidth slot and centers the
            // button inside it at its own measured width.
            PlayPauseButton(
                isPlaying = viewItem.isPlaying,
                onClick = onPlayPauseClick,
                modifier = Modifier
                    .testTag("minimizedPlayerPlayPauseButton")
                    .width(AppTheme.dimensions.iconButtonWidth)
                    .wrapContentWidth()
                    .height(buttonSize),
            )

            // Artwork needs both the view item's flag and a non-compact window height. Either one
            // failing removes it from the row entirely.
            if (viewItem.isArtworkVisible && !isCompactHeight()) {
                NetworkImage(
                    modifier = Modifier
                        .width(artworkSize),
                    uri = viewItem.imageUri,
                    shape = RoundedCornerShape(AppTheme.dimensions.spacingSmall),
                )
            }

            // weight(1f) gives this column whatever width the fixed slots leave. A long title is
            // therefore cut off instead of pushing the close icon off the card.
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingSmall),
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingExtraSmall),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    PlayingIndicator(isPlaying = viewItem.isPlaying)

                    // Within the inner row, the title takes the width left after the indicator. It
                    // is held to one line and ends in an ellipsis when too long.
                    Text(
                        text = viewItem.title,
                        modifier = Modifier
                            .testTag("minimizedPlayerTitle")
                            .weight(weight = 1f),
                        color = AppTheme.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.playerTitle,
                    )
                }

                // remainingTime is shown exactly as the view item supplies it; no formatting
                // happens here.
                Text(
                    text = viewItem.remainingTime,
                    modifier = Modifier
                        .testTag("minimizedPlayerRemainingTime"),
                    color = AppTheme.colors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.playerSubtitle,
                )
            }

            // Padding is applied after accessibleClickable, which shrinks the drawn icon while the
            // tappable area keeps the full slot width and buttonSize height.
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = stringResource(R.string.content_description_close_minimized_player),
                modifier = Modifier
                    .width(AppTheme.dimensions.iconButtonWidth)
                    .wrapContentWidth()
                    .height(buttonSize)
                    .accessibleClickable(
                        tag = "minimizedPlayerCloseButton",
                        contentDescription = stringResource(R.string.content_description_close_minimized_player),
                        onClick = onCloseClick,
                    )
                    .padding(AppTheme.dimensions.contentSpacing),
                tint = AppTheme.colors.icon,
            )
        }
    }
}
