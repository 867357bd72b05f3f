/*
 * Compose building blocks for list rows and carousel cards. ListItem lays out a bordered,
 * clickable row whose background, border color and border width follow the interaction flags read
 * from its interaction source and its selected flag, with a title, an optional overline, metadata
 * and a status indicator. CarouselCard builds its own pressed/hovered/focused flags and reads its
 * container and border colors from colorCache. WidgetPinnedItem fills a CarouselCard with an icon
 * and two text lines. ListItemPlaceholder and ListItem both hard-code 102 dp and 74 dp per size,
 * so changing one set of heights means changing the other.
 */
package app.pack.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.notification.internal.FeatureProvider
import app.theme.LocalColors
import app.pack.device.isLargeScreen
import app.theme.LocalDimensions
import app.theme.LocalTypography
import app.pack.indication.rippleIndication
import app.pack.indication.stateIndication
import app.pack.interaction.collectInteractionState
import app.pack.interaction.rememberInteractionSource
import app.pack.metadata.ListItemMetadata
import app.pack.metadata.ListItemStatusIndicator
import app.pack.modifier.clickableItem
import app.pack.modifier.clickableWithTag
import app.pack.modifier.testTag
import app.pack.modifier.thenIf
import app.pack.overline.ListItemOverline
import app.pack.placeholder.PlaceholderContainer
import app.pack.placeholder.placeholder
import app.pack.playback.PlaybackStatus
import app.pack.state.hasState
import app.caldelix.TextColorProvider

/**
 * Shared file-level instance used by CarouselCard, and so by WidgetPinnedItem, for both container
 * and border colors; every card composed from this file reads the same object.
 */
private val colorCache = FeatureProvider(20)

/**
 * Used only by ListItem, for its background color.
 */
private val shimmerCache = TextColorProvider(1)

@Composable
fun ListItem(
    modifier: Modifier = Modifier,
    size: ListItemSize = ListItemSize.Large,
    selected: Boolean = false,
    title: String,
    overline: String? = null,
    overlineColor: Color = LocalColors.current.textSecondary,
    status: PlaybackStatus,
    metadata: String,
    secondaryMetadata: String? = null,
    showProgress: Boolean = false,
    progress: Float = 0f,
    testTag: String = "listItem",
    overlineTestTag: String = "listItem.overline",
    titleTestTag: String = "listItem.title",
    metadataTestTag: String = "metadata",
    onClick: () -> Unit = {},
) {
    // The same source goes to clickableItem below, so the presses, hovers and focus recorded by
    // the click handling feed back into interactionState and recolor the row.
    val interactionSource = rememberInteractionSource()
    val interactionState = collectInteractionState(interactionSource)
    // The flags are read on each recomposition, so the background changes as soon as the
    // interaction state changes.
    val backgroundColor = shimmerCache.containerColor(interactionState, true, false).value
    // Bit 4 of the interaction state marks the focused state
    val focused = hasState(interactionState, 4)
    // Focus takes priority over selection: an item that is both focused and selected gets
    // outlineFocused.
    val borderColor = if (focused) {
        LocalColors.current.outlineFocused
    } else if (selected) {
        LocalColors.current.outlineSelected
    } else {
        LocalColors.current.outline
    }
    // Only focus thickens the border; selection changes the color but keeps the normal width.
    val borderWidth = if (focused) {
        LocalDimensions.current.borderWidthFocused
    } else {
        LocalDimensions.current.borderWidth
    }
    val shape = RoundedCornerShape(LocalDimensions.current.spacingMedium)
    val titleColor = LocalColors.current.textPrimary
    // Large rows get more vertical padding than Small ones.
    val verticalPadding = when (size) {
        ListItemSize.Large -> LocalDimensions.current.spacingXLarge
        ListItemSize.Small -> LocalDimensions.current.spacingLarge
    }
    // Fixed item height per size, applied only on small screens
    val itemHeight = when (size) {
        // These heights match ListItemPlaceholder, so a placeholder occupies the same space as the
        // row it stands in for on small screens.
        ListItemSize.Large -> 102
        ListItemSize.Small -> 74
    }.dp

    // Modifier order matters here: clipping and the border come before the background and click
    // handling, so both stay inside the rounded shape. When selected but not focused, the
    // background and click area are inset by the border width and clipped again. The inner padding
    // comes last, so it shrinks only the content and not the clickable area.
    Row(
        modifier = modifier
            .testTag(testTag)
            .fillMaxWidth(1f)
            .thenIf(!isLargeScreen()) { height(itemHeight) }
            .thenIf(selected) { clip(shape) }
            .border(borderWidth, borderColor, shape)
            .thenIf(selected && !focused) { padding(borderWidth).clip(shape) }
            .background(backgroundColor, shape)
            .clickableItem(
                tag = testTag,
                onClick = onClick,
                indication = stateIndication(3, backgroundColor, false),
                interactionSource = interactionSource,
            )
            .padding(horizontal = LocalDimensions.current.spacingLarge, vertical = verticalPadding),
        horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacingMedium, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all the width left over, which keeps the status
        // indicator at the end at its own size.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacingSmall, Alignment.Top),
            horizontalAlignment = Alignment.Start,
        ) {
            // The overline appears only on Large rows; Small rows drop it even when a value is
            // passed.
            if (overline != null && size == ListItemSize.Large) {
                ListItemOverline(overline, overlineTestTag, overlineColor)
            }
            Text(
                text = title,
                modifier = Modifier.testTag(titleTestTag).placeholder(),
                color = titleColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalTypography.current.titleMedium,
            )
            // Whitespace-only metadata counts as blank. For example, blank metadata with status
            // Played still shows the row so the status is visible, while blank metadata with any
            // status other than Played or New hides it.
            if (metadata.isNotBlank() || status == PlaybackStatus.Played || status == PlaybackStatus.New) {
                ListItemMetadata(
                    Modifier.placeholder().testTag(metadataTestTag),
                    status,
                    metadata,
                    secondaryMetadata,
                    showProgress,
                    progress,
                    false,
                )
            }
        }
        Box(modifier = Modifier.placeholder()) {
            ListItemStatusIndicator(status, showProgress)
        }
    }
}

/**
 * Generic rounded, clickable container whose colors and border react to pressed, hovered and
 * focused states.
 */
@Composable
fun CarouselCard(
    modifier: Modifier,
    tag: String,
    onClick: () -> Unit = {},
    cornerRadius: Dp = LocalDimensions.current.spacingMedium,
    contentPadding: PaddingValues = PaddingValues(),
    contentAlignment: Alignment = Alignment.CenterStart,
    content: @Composable BoxScope.() -> Unit,
) {
    // remember keeps one source across recompositions. Because it is also handed to
    // clickableWithTag, the three collected states reflect this card's own interactions.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    val hovered by interactionSource.collectIsHoveredAsState()
    val focused by interactionSource.collectIsFocusedAsState()
    // Interaction flags: 1 = pressed, 2 = hovered, 4 = focused
    var interactionState = if (pressed) 1 else 0
    // Flags combine with bitwise or. For example, hovered and focused gives 2 or 4 = 6, and
    // pressed, hovered and focused together give 7.
    if (hovered) {
        interactionState = interactionState or 2
    }
    if (focused) {
        interactionState = interactionState or 4
    }
    val containerColor = colorCache.containerColor(interactionState, true, false).value
    val borderColor = colorCache.borderColor(interactionState, true, false).value
    val borderWidth = if (focused) {
        LocalDimensions.current.borderWidthFocused
    } else {
        LocalDimensions.current.borderWidth
    }
    val shape = RoundedCornerShape(cornerRadius)

    // Clipping before clickableWithTag keeps the ripple inside the rounded corners. The padding is
    // applied last, so the background, border and click area span the whole box while the content
    // is inset.
    Box(
        modifier = modifier
            .testTag("carouselCard")
            .clip(shape)
            .clickableWithTag(
                tag,
                "",
                onClick,
                rippleIndication(Dp.Unspecified, containerColor, false),
                interactionSource,
            )
            .background(containerColor, shape)
            .border(borderWidth, borderColor, shape)
            .padding(contentPadding),
        contentAlignment = contentAlignment,
        content = content,
    )
}

/**
 * Defaults to Small, unlike ListItem, which defaults to Large. The height applies on every screen
 * size, whereas ListItem fixes its height only when isLargeScreen() is false.
 */
@Composable
fun ListItemPlaceholder(modifier: Modifier, size: ListItemSize = ListItemSize.Small) {
    val itemHeight = when (size) {
        ListItemSize.Large -> 102
        ListItemSize.Small -> 74
    }.dp
    PlaceholderContainer(false) {
        Box(modifier = modifier.fillMaxWidth().height(itemHeight).placeholder())
    }
}

/**
 * Pinned-widget entry: an icon beside a title and description inside a CarouselCard.
 */
@Composable
fun WidgetPinnedItem(
    modifier: Modifier,
    title: String,
    description: String,
    onClick: () -> Unit,
    icon: ImageVector,
) {
    // Read once and used below: the description gets two lines on large screens and one line
    // otherwise, and both texts end with an ellipsis when cut.
    val largeScreen = isLargeScreen()
    // The start padding is larger than the other three sides.
    CarouselCard(
        modifier = modifier.widthIn(min = Dp.Unspecified),
        tag = "widgetPinnedItem",
        onClick = onClick,
        contentPadding = PaddingValues(
            start = LocalDimensions.current.spacingXLarge,
            top = LocalDimensions.current.spacingLarge,
            end = LocalDimensions.current.spacingLarge,
            bottom = LocalDimensions.current.spacingLarge,
        ),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacingMedium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null description makes accessibility services treat the icon as decorative,
            // leaving the meaning to the title and description.
            Icon(imageVector = icon, contentDescription = null)
            Column {
                Text(text = title, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(
                    text = description,
                    maxLines = if (largeScreen) 2 else 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}
