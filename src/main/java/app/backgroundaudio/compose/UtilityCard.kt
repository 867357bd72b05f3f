/*
 * Renders a horizontal list card with an optional leading remove button, a thumbnail, a title and
 * subtitle column, a caller-supplied metadata slot and a trailing action. The three public card
 * variants (track, pack, typed image) all delegate to UtilityCardLayout and differ only in the
 * metadata they supply and in which usage and padding they fix. UtilityCardLayout animates
 * collapsing through four Dp values driven by isCollapsed. It drops the fixed height and the
 * thumbnail when the font scale is not the default. The same onActionClick reaches whichever
 * control the usage selects, while the reorder grabber relies on dragHandleModifier instead.
 */
package app.backgroundaudio.compose

import android.net.Uri
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import fontscale.isNonDefaultFontScale
import images.RemoteImage
import images.TypedImage
import media.ImageType
import metadata.PackMetadata
import metadata.PackMetadataType
import metadata.TrackMetadata
import metadata.TrackMetadataStyle
import modifiers.clickableWithTestTag
import modifiers.withTestTag
import app.graphics.AnimationSpeed
import org.quasania.android.R
import app.theme.LocalAppColors
import app.theme.LocalCustomDimensions
import theme.LocalCustomTypography

/**
 * Track variant: passes every argument through and fills the metadata slot with TrackMetadata
 * built from trackMetadataText and isCompleted, applying the modifier the layout hands in so the
 * metadata gets the collapse offset and test tag.
 */
@Composable
fun UtilityCardItem(
    modifier: Modifier,
    dragHandleModifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    imageUri: Uri?,
    title: String,
    subtitle: String,
    usage: UtilityCardUsage,
    isReorderable: Boolean = false,
    onActionClick: () -> Unit,
    isCollapsed: Boolean,
    metadataStyle: TrackMetadataStyle = TrackMetadataStyle.Default,
    trackMetadataText: String,
    isCompleted: Boolean,
    isBookmarked: Boolean = false,
) {
    UtilityCardLayout(
        modifier = modifier,
        dragHandleModifier = dragHandleModifier,
        imageUri = imageUri,
        title = title,
        subtitle = subtitle,
        usage = usage,
        isReorderable = isReorderable,
        isBookmarked = isBookmarked,
        onActionClick = onActionClick,
        isCollapsed = isCollapsed,
        contentPadding = contentPadding,
        metadata = { metadataModifier ->
            TrackMetadata(trackMetadataText, isCompleted, metadataModifier)
        },
    )
}

/**
 * Pack variant: isBookmarked is fixed to false and the slot shows PackMetadata with progress,
 * completion and download flags. Because usage is Remove, ActionButton draws nothing here, so
 * isReorderable never shows a grabber.
 */
@Composable
fun PackUtilityCard(
    modifier: Modifier,
    dragHandleModifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    imageUri: Uri?,
    title: String,
    subtitle: String,
    isReorderable: Boolean,
    onActionClick: () -> Unit = {},
    isCollapsed: Boolean = false,
    packMetadataType: PackMetadataType,
    packMetadataText: String,
    progress: Float,
    showProgress: Boolean = false,
    isPackCompleted: Boolean = false,
    isDownloaded: Boolean = false,
) {
    // Pack cards always use the remove action and the default padding.
    UtilityCardLayout(
        modifier = modifier,
        dragHandleModifier = dragHandleModifier,
        imageUri = imageUri,
        title = title,
        subtitle = subtitle,
        usage = UtilityCardUsage.Remove,
        isReorderable = isReorderable,
        isBookmarked = false,
        onActionClick = onActionClick,
        isCollapsed = isCollapsed,
        contentPadding = PaddingValues(),
        metadata = { metadataModifier ->
            PackMetadata(
                packMetadataType,
                packMetadataText,
                progress,
                showProgress,
                isPackCompleted,
                isDownloaded,
                metadataModifier,
            )
        },
    )
}

/**
 * Typed image variant: passes a null imageUri together with imageType, so the layout chooses
 * TypedImage. It supplies an empty metadata slot, which leaves the spacer under the subtitle as
 * the last thing in the column.
 */
@Composable
fun ImageUtilityCard(
    modifier: Modifier,
    dragHandleModifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    imageType: ImageType,
    title: String,
    subtitle: String,
    isReorderable: Boolean,
    onActionClick: () -> Unit = {},
    isCollapsed: Boolean = false,
) {
    // Image cards always use the remove action and the default padding.
    UtilityCardLayout(
        modifier = modifier,
        dragHandleModifier = dragHandleModifier,
        imageUri = null,
        imageType = imageType,
        title = title,
        subtitle = subtitle,
        usage = UtilityCardUsage.Remove,
        isReorderable = isReorderable,
        isBookmarked = false,
        onActionClick = onActionClick,
        isCollapsed = isCollapsed,
        contentPadding = PaddingValues(),
        metadata = { },
    )
}

/**
 * Shared card body. The metadata slot receives a Modifier that already carries the metadata test
 * tag and the animated vertical offset, so callers must apply it for their content to follow the
 * collapse animation.
 */
@Composable
fun UtilityCardLayout(
    modifier: Modifier,
    dragHandleModifier: Modifier,
    imageUri: Uri?,
    imageType: ImageType? = null,
    title: String,
    subtitle: String,
    usage: UtilityCardUsage,
    isReorderable: Boolean,
    isBookmarked: Boolean,
    onActionClick: () -> Unit,
    isCollapsed: Boolean,
    contentPadding: PaddingValues,
    metadata: @Composable (Modifier) -> Unit,
) {
    // True when the user's font scale differs from the default; the layout then trades fixed
    // sizing for natural sizing.
    val isNonDefaultFontScale = isNonDefaultFontScale()
    val animationSpeed = AnimationSpeed.Medium
    // All four animations key off isCollapsed with the same 250 ms tween, so they move together.
    // Collapsing moves the subtitle up 16dp, moves the metadata up 32dp, shrinks the height from
    // 100dp to 26dp and reduces the spacing to 0. Expanding reverses each value.
    val subtitleOffset by animateDpAsState(
        targetValue = if (isCollapsed) (-16).dp else 0.dp,
        animationSpec = tween(durationMillis = 250),
        label = "subtitleOffset",
    )
    val durationOffset by animateDpAsState(
        targetValue = if (isCollapsed) (-32).dp else 0.dp,
        animationSpec = tween(durationMillis = 250),
        label = "durationOffset",
    )
    // At the collapsed 26dp, content that no longer fits is clipped by clipToBounds on the row
    // rather than drawn over neighbouring items.
    val cardHeight by animateDpAsState(
        targetValue = if (isCollapsed) 26.dp else 100.dp,
        animationSpec = tween(durationMillis = 250),
        label = "cardHeight",
    )
    // The expanded spacing comes from LocalCustomDimensions. Collapsing removes both spacers so
    // the title, subtitle and metadata stack tightly.
    val textSpacing by animateDpAsState(
        targetValue = if (isCollapsed) 0.dp else LocalCustomDimensions.current.textSpacing,
        animationSpec = tween(durationMillis = 250),
        label = "textSpacing",
    )
    val colors = LocalAppColors.current
    // Modifier order matters here. The background is applied before height and padding, so it
    // covers the whole card. clipToBounds follows contentPadding, so children are clipped to the
    // area inside the padding.
    Row(
        modifier = modifier
            .withTestTag("listItem.utilityCard")
            .fillMaxWidth()
            .background(colors.cardBackground, RectangleShape)
            // With a large font scale the card keeps its natural height.
            .then(if (!isNonDefaultFontScale) Modifier.height(cardHeight) else Modifier)
            .padding(contentPadding)
            .clipToBounds(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Remove usage puts the button at the leading edge, before the thumbnail, and wires it to
        // the same onActionClick that ActionButton would use.
        if (usage == UtilityCardUsage.Remove) {
            RemoveButton(onActionClick)
        }
        // With a non-default font scale the 74dp thumbnail is left out entirely, leaving its width
        // to the larger text.
        if (!isNonDefaultFontScale) {
            // A non-null imageType takes precedence over imageUri. Otherwise RemoteImage receives
            // imageUri even when it is null.
            if (imageType != null) {
                TypedImage(
                    Modifier.wrapContentSize().withTestTag("utilityCard.image").size(74.dp),
                    RoundedCornerShape(LocalCustomDimensions.current.imageCornerRadius),
                    imageType,
                )
            } else {
                RemoteImage(
                    Modifier.wrapContentSize().withTestTag("utilityCard.image").size(74.dp),
                    imageUri,
                    shape = RoundedCornerShape(LocalCustomDimensions.current.imageCornerRadius),
                )
            }
        }
        // weight(1f) gives the text column all width left after the fixed-size images and buttons.
        // Long titles then ellipsize after two lines instead of pushing the action off the card.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = LocalCustomDimensions.current.horizontalPadding),
        ) {
            Text(
                text = title,
                modifier = Modifier.withTestTag("utilityCard.title"),
                color = colors.titleText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = LocalCustomTypography.current.cardTitle,
            )
            Spacer(modifier = Modifier.height(textSpacing))
            Text(
                text = subtitle,
                modifier = Modifier.withTestTag("utilityCard.subtitle").offset(y = subtitleOffset),
                color = colors.subtitleText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = LocalCustomTypography.current.cardSubtitle,
            )
            Spacer(modifier = Modifier.height(textSpacing))
            // durationOffset is twice subtitleOffset. On collapse the metadata therefore rises
            // 32dp, which also closes the gap left by the subtitle rising 16dp.
            metadata(Modifier.withTestTag("utilityCard.trackMetadata").offset(y = durationOffset))
        }
        // Always called; what it draws, if anything, depends on usage.
        ActionButton(title, onActionClick, usage, isReorderable, isBookmarked, dragHandleModifier)
    }
}

/**
 * Draws a 10dp gap, then a 44dp clickable target, then the themed removeSpacing gap. The trailing
 * wrapContentSize centres the icon at its own size inside the 44dp target.
 */
@Composable
fun RemoveButton(onClick: () -> Unit) {
    Spacer(modifier = Modifier.size(10.dp))
    Image(
        imageVector = ImageVector.vectorResource(R.drawable.ic_remove_red),
        contentDescription = stringResource(R.string.content_description_remove),
        modifier = Modifier
            .clickableWithTestTag("utilityCard.remove", onClick = onClick)
            .size(44.dp)
            .wrapContentSize(),
    )
    Spacer(modifier = Modifier.size(LocalCustomDimensions.current.removeSpacing))
}

/**
 * Draws the trailing control only for the Bookmark and Reorder usages. Any other usage, including
 * Remove, leaves the trailing edge empty.
 */
@Composable
fun ActionButton(
    title: String,
    onClick: () -> Unit,
    usage: UtilityCardUsage,
    isReorderable: Boolean,
    isBookmarked: Boolean,
    dragHandleModifier: Modifier,
) {
    // A local copy of the flag lets the icon flip on tap before the caller updates anything.
    // Keying remember on isBookmarked discards that copy whenever the caller passes a different
    // value. For example, a parent change from false to true resets the icon to filled.
    var bookmarked by remember(isBookmarked) { mutableStateOf(isBookmarked) }
    val bookmarkIcon = if (bookmarked) R.drawable.ic_add_filled else R.drawable.ic_add
    when (usage) {
        // The toggle runs before onClick, so the filled or outlined icon reflects the tap even if
        // the caller does nothing with it. This icon has no content description.
        UtilityCardUsage.Bookmark -> {
            Icon(
                imageVector = ImageVector.vectorResource(bookmarkIcon),
                contentDescription = null,
                modifier = Modifier
                    .wrapContentSize()
                    .clickableWithTestTag("utilityCard.bookmark", onClick = {
                        bookmarked = !bookmarked
                        onClick()
                    })
                    .padding(LocalCustomDimensions.current.horizontalPadding)
                    .size(LocalCustomDimensions.current.iconSize),
                tint = LocalAppColors.current.iconTint,
            )
            Spacer(modifier = Modifier.size(LocalCustomDimensions.current.actionSpacing))
        }
        // The grabber appears only when isReorderable is true and has no click handler. Dragging
        // depends entirely on the caller's dragHandleModifier, with the tag, padding and size
        // appended after it.
        UtilityCardUsage.Reorder -> if (isReorderable) {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_rearrange_grabber),
                contentDescription = stringResource(R.string.content_description_grabber, title),
                modifier = dragHandleModifier
                    .withTestTag("utilityCard.grabber")
                    .padding(end = LocalCustomDimensions.current.handleEndPadding)
                    .size(LocalCustomDimensions.current.iconSize),
                tint = LocalAppColors.current.iconTint,
            )
        }
        else -> Unit
    }
}
