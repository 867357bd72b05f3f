/*
 * Builds card-style and row-style list items for Compose screens. ListItemCard picks a width and
 * an image size, wraps everything in ClickableBox, and splits its text between CarouselCard
 * (beside the image) and CardContent (below it), choosing by isStackedLayout(), a1_2.K0() and the
 * card width. PackMetadataCard and TrackMetadataCard only fill ListItemCard's content slot.
 * ListItemLayout draws a single row of icon, text and trailing slot, sizing it by the ListItemSize
 * ordinal. ContentColumn resets the itemCount of a shared ListItemCardBody before its content
 * runs, so ListItemScopeLayout calls inside it add a divider before every item but the first.
 */
package app.ui.card

import androidx.compose.ui.res.stringResource
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.glance.appwidget.protobuf.a1_2
import app.ui.button.MoreOptionsButton
import app.theme.LocalColors
import app.ui.icon.IconImage
import app.ui.icon.IconModel
import app.ui.image.RemoteImage
import ui.wrappers2.ResultBase
import app.ui.indication.listRipple
import app.dispatch7.SwitchableProvider
import app.ui.layout.isStackedLayout
import app.ui.metadata.PackMetadata
import app.banner2.PackMetadataState
import app.ui.metadata.TrackMetadata
import app.ui.metadata.TrackMetadataState
import app.ui.modifier.testTagId
import app.ui.modifier.thenIf
import app.ui.modifier.trackedClickable
import app.ui.text.OverlineLabel
import app.theme.LocalDimensions
import app.theme.LocalTypography
import org.quasania.android.R

// Animates the background of a clickable box from its pressed / hovered / focused state
val DefaultListItemFormatter = SwitchableProvider(20)

/**
 * Only isVisible has a default. Worked cases: a Fixed width stays Fixed and keeps the given
 * imageSize. A non-Fixed width becomes Wide with ImageSize.lg when a1_2.K0() is true. When K0 is
 * false but the layout is stacked, a non-Fixed width keeps its value and still gets ImageSize.lg.
 */
@Composable
fun ListItemCard(
    cardWidth: ContentType,
    imageSize: ImageSize,
    item: ResultBase?,
    label: String?,
    overline: String?,
    overlineColor: Color,
    title: String,
    subtitle: String?,
    description: String?,
    showFooter: Boolean,
    selected: Boolean,
    showMoreOptions: Boolean,
    onClick: () -> Unit,
    onMoreOptionsClick: () -> Unit,
    paddingValues: PaddingValues,
    clickIdElement: String,
    isVisible: Boolean = true,
    trailing: (@Composable () -> Unit)?,
    content: @Composable RowScope.() -> Unit,
) {
    // A card that is not fixed takes the wide layout on wide screens
    val resolvedWidth = if (cardWidth != ContentType.Fixed && a1_2.K0()) ContentType.Wide else cardWidth

    // Wide and stacked layouts always use the large image
    val resolvedImageSize =
        if (resolvedWidth != ContentType.Fixed && (a1_2.K0() || isStackedLayout())) ImageSize.lg else imageSize

    // No shape or border is passed, so the card uses RectangleShape with a zero-width border. A
    // true selected replaces the interaction-driven background with backgroundSelected.
    ClickableBox(
        clickIdElement = clickIdElement,
        onClick = onClick,
        selected = selected,
        paddingValues = paddingValues,
    ) {
        // CardContent sits outside the Row, so the description and actions it draws span the full
        // width below the image rather than the text column beside it.
        Column {
            Row {
                // With a null item this draws nothing, including its trailing spacer, so the title
                // column starts at the left edge.
                CardImage(item, resolvedImageSize)
                // CarouselCard draws only the title block in the stacked layout. CardContent below then
                // draws the description and actions, so the two never render them together.
                CarouselCard(
                    label,
                    overline,
                    overlineColor,
                    title,
                    subtitle,
                    description,
                    resolvedWidth,
                    resolvedImageSize,
                    item,
                    content,
                    trailing,
                    onMoreOptionsClick,
                    showMoreOptions,
                    isVisible,
                )
            }
            // It receives the same resolvedWidth as CarouselCard. Both use that value to decide
            // who draws the description and actions. When the layout is not stacked, the width is
            // not Wide and showFooter is false, neither of them draws those parts.
            CardContent(
                title,
                description,
                resolvedWidth,
                item,
                showFooter,
                content,
                trailing,
                onMoreOptionsClick,
                showMoreOptions,
                isVisible,
            )
        }
    }
}

/**
 * Draws the action row: the caller's content, followed by the trailing slot if given. Only when
 * trailing is null and showMoreOptions is true does the more-options button appear. title is used
 * only for the button's content description.
 */
@Composable
fun ContentWithMoreOptions(
    content: @Composable RowScope.() -> Unit,
    trailing: (@Composable () -> Unit)?,
    onMoreOptionsClick: () -> Unit,
    showMoreOptions: Boolean,
    title: String,
    isVisible: Boolean,
) {
    // When hidden, the row slides 140 dp up over 250 ms and slides back to 0 when visible again.
    // Modifier.offset moves where the row is drawn without changing the space it takes in layout.
    val rowOffset by animateDpAsState(
        targetValue = if (!isVisible) (-140).dp else 0.dp,
        animationSpec = tween(250),
        label = "rowOffset",
    )
    // The Box height is fixed at iconSize below a spacingMedium top padding. Content is centred
    // vertically within that height rather than setting its own.
    Box(
        Modifier
            .offset(y = rowOffset)
            .fillMaxWidth()
            .padding(top = LocalDimensions.current.spacingMedium)
            .height(LocalDimensions.current.iconSize)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().align(Alignment.Center),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            content()
            // trailing takes priority. showMoreOptions is ignored whenever trailing is non-null.
            if (trailing != null) {
                trailing()
            } else if (showMoreOptions) {
                // stringResource formats the string resource with the card title as its argument.
                MoreOptionsButton(
                    onClick = onMoreOptionsClick,
                    contentDescription = stringResource(R.string.content_description_more_options_with_param, title),
                )
            }
        }
    }
}

/**
 * Draws the description and action row under the image row when chosen. Example: with showFooter
 * true and a Fixed width, they are drawn here. With showFooter true and a Wide width, or with
 * showFooter false, they are drawn here only in the stacked layout.
 */
@Composable
fun CardContent(
    title: String,
    description: String?,
    cardWidth: ContentType,
    item: ResultBase?,
    showFooter: Boolean,
    content: @Composable RowScope.() -> Unit,
    trailing: (@Composable () -> Unit)?,
    onMoreOptionsClick: () -> Unit,
    showMoreOptions: Boolean,
    isVisible: Boolean,
) {
    // Description and actions go below the image unless the wide layout shows them beside it
    val showBelowImage = if (showFooter && cardWidth != ContentType.Wide) true else isStackedLayout()
    if (showBelowImage) {
        // This uses the same null-or-blank test as CardDescription, so no gap is left above a
        // missing description.
        if (!description.isNullOrBlank()) {
            Spacer(Modifier.height(LocalDimensions.current.spacingMedium))
        }
        CardDescription(description, isVisible)
        ContentWithMoreOptions(content, trailing, onMoreOptionsClick, showMoreOptions, title, isVisible)
    }
}

/**
 * A null or blank description draws nothing. Otherwise it shows up to two lines ending in an
 * ellipsis, in textSecondary. When hidden it slides 120 dp up over 250 ms.
 */
@Composable
fun CardDescription(description: String?, isVisible: Boolean) {
    if (!description.isNullOrBlank()) {
        val descriptionOffset by animateDpAsState(
            targetValue = if (!isVisible) (-120).dp else 0.dp,
            animationSpec = tween(250),
            label = "descriptionOffset",
        )
        Text(
            text = description,
            modifier = Modifier.offset(y = descriptionOffset).testTagId("listItemCard.description"),
            color = LocalColors.current.textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = LocalTypography.current.body,
        )
    }
}

@Composable
fun CardImage(item: ResultBase?, imageSize: ImageSize) {
    if (item != null) {
        // The corner radius is chosen by ordinal: 0 gives spacingSmall and 1 gives
        // cornerRadiusMedium. Any other ordinal throws NoWhenBranchMatchedException during
        // composition.
        val cornerRadius = when (imageSize.ordinal) {
            0 -> LocalDimensions.current.spacingSmall
            1 -> LocalDimensions.current.cornerRadiusMedium
            else -> throw NoWhenBranchMatchedException()
        }
        // The image is square, using imageSize.size for both width and height.
        RemoteImage(
            modifier = Modifier.size(imageSize.size).testTagId("listItemCard.image"),
            shape = RoundedCornerShape(cornerRadius),
            image = item,
        )
        // Leaves a gap between the image and the text column. It is drawn only when an image is
        // drawn.
        Spacer(Modifier.size(LocalDimensions.current.spacingMedium))
    }
}

/**
 * Default styling comes from type: shape, border colour and border width. clickable defaults to
 * enabled, so a disabled item also stops responding unless clickable is passed as true. size
 * chooses the typography, padding and spacing through its ordinal.
 */
@Composable
fun ListItemLayout(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    subHeadlineText: String,
    subHeadlineTextTestTag: String = "",
    supportingText: String? = null,
    icon: IconModel? = null,
    leading: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
    iconLeftSize: Dp = LocalDimensions.current.iconSize,
    iconRightSize: Dp = LocalDimensions.current.iconSize,
    iconLeftTestTag: String = "",
    iconRightTestTag: String = "",
    type: ListItemType = ListItemType.BoundingBox,
    shape: Shape = type.shape(),
    borderColor: Color = type.borderColor(),
    borderWidth: Dp = type.borderWidth(),
    size: ListItemSize,
    paddingValues: PaddingValues? = null,
    spacing: Dp? = null,
    enabled: Boolean = true,
    clickable: Boolean = enabled,
) {
    // Ordinals 0 and 1 use body, 2 uses titleSmall and 3 uses title. Any other ordinal throws.
    val textStyle = when (size.ordinal) {
        0, 1 -> LocalTypography.current.body
        2 -> LocalTypography.current.titleSmall
        3 -> LocalTypography.current.title
        else -> throw NoWhenBranchMatchedException()
    }
    // Only ordinal 3 gets body for the supporting text; every other ordinal gets bodySmall without
    // throwing.
    val supportingTextStyle = when (size.ordinal) {
        3 -> LocalTypography.current.body
        else -> LocalTypography.current.bodySmall
    }

    // A non-null paddingValues is used unchanged. Otherwise ordinal 0 gets spacingMedium vertical
    // padding and ordinals 1 to 3 get a fixed 22 dp, all with paddingMedium horizontally.
    val contentPadding = paddingValues ?: when (size.ordinal) {
        0 -> PaddingValues(
            horizontal = LocalDimensions.current.paddingMedium,
            vertical = LocalDimensions.current.spacingMedium,
        )
        1, 2, 3 -> PaddingValues(horizontal = LocalDimensions.current.paddingMedium, vertical = 22.dp)
        else -> throw NoWhenBranchMatchedException()
    }

    // A non-null spacing overrides the default. Otherwise ordinal 3 spaces its parts by
    // spacingLarge and ordinals 0 to 2 by spacingMedium.
    val itemSpacing = spacing ?: when (size.ordinal) {
        0, 1, 2 -> LocalDimensions.current.spacingMedium
        3 -> LocalDimensions.current.spacingLarge
        else -> throw NoWhenBranchMatchedException()
    }

    // Setting enabled to false switches the text, supporting-text and icon colours to their
    // disabled variants together.
    val textColor = if (enabled) LocalColors.current.textPrimary else LocalColors.current.textDisabled
    val supportingTextColor = if (enabled) LocalColors.current.textSecondary else LocalColors.current.textDisabled
    val iconColor = if (enabled) LocalColors.current.iconPrimary else LocalColors.current.iconDisabled

    // A non-clickable item still gets a click handler that does nothing
    val clickAction: () -> Unit = if (clickable) onClick else ({})

    // Horizontal padding is zero here, so all padding comes from contentPadding on the inner Row.
    // Every row reports the fixed click id "listItem".
    ClickableBox(
        clickIdElement = "listItem",
        onClick = clickAction,
        paddingValues = PaddingValues(horizontal = 0.dp),
        shape = shape,
        borderWidth = borderWidth,
        borderColor = borderColor,
    ) {
        // The caller's modifier goes on the inner Row, not on the clickable box. It therefore
        // cannot change the clickable area or the background.
        Row(
            modifier = modifier.padding(contentPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // leading wins over icon. Only icon is tinted with iconColor; leading content keeps
            // its own colours. The spacer is added only when one of them is drawn.
            if (leading != null) {
                Box(Modifier.size(iconLeftSize).testTagId(iconLeftTestTag)) {
                    leading()
                }
                Spacer(Modifier.width(itemSpacing))
            } else if (icon != null) {
                IconImage(
                    icon = icon,
                    modifier = Modifier.size(iconLeftSize).testTagId(iconLeftTestTag),
                    tint = iconColor,
                )
                Spacer(Modifier.width(itemSpacing))
            }
            // weight(1f) gives the text column all remaining width, which pushes the trailing slot
            // to the end of the row.
            Column(Modifier.weight(1f)) {
                Text(
                    text = subHeadlineText,
                    modifier = Modifier.testTagId(subHeadlineTextTestTag),
                    color = textColor,
                    style = textStyle,
                )
                // Only null omits the supporting line; an empty string still adds a Text.
                if (supportingText != null) {
                    Text(
                        text = supportingText,
                        color = supportingTextColor,
                        style = supportingTextStyle,
                    )
                }
            }
            // The spacer before trailing exists only when trailing is present, so text can reach
            // the end otherwise.
            if (trailing != null) {
                Spacer(Modifier.width(itemSpacing))
                Box(Modifier.size(iconRightSize).testTagId(iconRightTestTag)) {
                    trailing()
                }
            }
        }
    }
}

/**
 * The modifier order matters. clip comes first, so the ripple and background stay inside the
 * shape. Padding comes after background and border, so both cover the padded area.
 * mergeDescendants makes the box and its children one accessibility node.
 */
@Composable
fun ClickableBox(
    clickIdElement: String,
    onClick: (() -> Unit)?,
    selected: Boolean = false,
    paddingValues: PaddingValues,
    shape: Shape = RectangleShape,
    borderWidth: Dp = 0.dp,
    borderColor: Color = LocalColors.current.border,
    content: @Composable BoxScope.() -> Unit,
) {
    // remember keeps one interaction source across recompositions. The three collected states then
    // follow the same interactions that trackedClickable reports.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val isHovered by interactionSource.collectIsHoveredAsState()
    val isFocused by interactionSource.collectIsFocusedAsState()

    // Interaction state as bit flags: 1 pressed, 2 hovered, 4 focused
    var interactionState = if (isPressed) 1 else 0
    // Flags combine with or. For example, hovered and focused without a press gives 0 or 2 or 4 =
    // 6.
    if (isHovered) {
        interactionState = interactionState or 2
    }
    if (isFocused) {
        interactionState = interactionState or 4
    }

    // When selected, the fixed backgroundSelected colour replaces the interaction colour, so
    // press, hover and focus no longer change the background.
    val backgroundColor = if (selected) {
        LocalColors.current.backgroundSelected
    } else {
        // The combined flag value goes to DefaultListItemFormatter.animateColor, and its current
        // value is read on every recomposition.
        DefaultListItemFormatter.animateColor(interactionState, true, false).value
    }

    // A zero border width is drawn with Color.Unspecified instead of borderColor.
    Box(
        Modifier
            .clip(shape)
            .fillMaxWidth()
            .trackedClickable(
                clickIdElement,
                "",
                onClick,
                listRipple(Dp.Unspecified, Color.Unspecified, false),
                interactionSource,
            )
            .background(backgroundColor, shape)
            .border(borderWidth, if (borderWidth > 0.dp) borderColor else Color.Unspecified, shape)
            .padding(paddingValues)
            .semantics(mergeDescendants = true) {}
    ) {
        content()
    }
}

/**
 * Always unselected and always visible, since selected and isVisible are not forwarded. The
 * default padding is paddingMedium on all sides, and the default click id is "listItem". Metadata
 * arguments are passed positionally to PackMetadata, so their order must match its parameters.
 */
@Composable
fun PackMetadataCard(
    cardWidth: ContentType,
    item: ResultBase?,
    imageSize: ImageSize,
    label: String?,
    overline: String?,
    overlineColor: Color = LocalColors.current.textSecondary,
    title: String,
    subtitle: String?,
    description: String?,
    showFooter: Boolean,
    showMoreOptions: Boolean,
    onClick: () -> Unit,
    onMoreOptionsClick: () -> Unit = {},
    paddingValues: PaddingValues = PaddingValues(LocalDimensions.current.paddingMedium),
    clickIdElement: String = "listItem",
    trailing: (@Composable () -> Unit)? = null,
    packMetadataState: PackMetadataState,
    packMetadataText: String,
    progress: Float,
    isStarted: Boolean,
    isCompleted: Boolean,
    showProgress: Boolean,
    isLocked: Boolean,
    isDownloaded: Boolean,
) {
    ListItemCard(
        cardWidth = cardWidth,
        imageSize = imageSize,
        item = item,
        label = label,
        overline = overline,
        overlineColor = overlineColor,
        title = title,
        subtitle = subtitle,
        description = description,
        showFooter = showFooter,
        selected = false,
        showMoreOptions = showMoreOptions,
        onClick = onClick,
        onMoreOptionsClick = onMoreOptionsClick,
        paddingValues = paddingValues,
        clickIdElement = clickIdElement,
        trailing = trailing,
        content = {
            PackMetadata(
                packMetadataState,
                packMetadataText,
                progress,
                showProgress,
                isStarted,
                isCompleted,
                isLocked,
                isDownloaded,
            )
        },
    )
}

/**
 * trailing is always null, so the more-options button appears whenever showMoreOptions is true.
 * Unlike PackMetadataCard, this forwards both selected and isVisible, so the card can be
 * highlighted and its text can slide away.
 */
@Composable
fun TrackMetadataCard(
    cardWidth: ContentType,
    item: ResultBase?,
    imageSize: ImageSize,
    label: String?,
    overline: String?,
    overlineColor: Color = LocalColors.current.textSecondary,
    title: String,
    subtitle: String?,
    description: String?,
    showFooter: Boolean,
    showMoreOptions: Boolean,
    selected: Boolean = false,
    onClick: () -> Unit,
    onMoreOptionsClick: () -> Unit = {},
    paddingValues: PaddingValues = PaddingValues(LocalDimensions.current.paddingMedium),
    clickIdElement: String = "listItem",
    trackMetadataState: TrackMetadataState,
    showProgress: Boolean,
    isCompleted: Boolean,
    isPlaying: Boolean,
    isDownloaded: Boolean,
    isLocked: Boolean,
    progress: Float,
    progressText: String,
    isNew: Boolean = false,
    isFavorite: Boolean,
    isVisible: Boolean = true,
) {
    ListItemCard(
        cardWidth = cardWidth,
        imageSize = imageSize,
        item = item,
        label = label,
        overline = overline,
        overlineColor = overlineColor,
        title = title,
        subtitle = subtitle,
        description = description,
        showFooter = showFooter,
        selected = selected,
        showMoreOptions = showMoreOptions,
        onClick = onClick,
        onMoreOptionsClick = onMoreOptionsClick,
        paddingValues = paddingValues,
        clickIdElement = clickIdElement,
        isVisible = isVisible,
        trailing = null,
        content = {
            TrackMetadata(
                trackMetadataState,
                isPlaying,
                isLocked,
                isDownloaded,
                progressText,
                showProgress,
                progress,
                isCompleted,
                isNew,
                isFavorite,
            )
        },
    )
}

/**
 * Draws grouped rows on a surface-coloured, bordered panel with cornerRadiusLarge corners. Its
 * content runs with a ListItemCardBody receiver, which ListItemScopeLayout uses to count rows.
 */
@Composable
fun ContentColumn(
    modifier: Modifier = Modifier,
    content: @Composable ListItemCardBody.() -> Unit,
) {
    val shape = RoundedCornerShape(LocalDimensions.current.cornerRadiusLarge)
    // remember keeps the same ListItemCardBody across recompositions. Without the reset below,
    // itemCount would keep growing from the previous pass.
    val scope = remember { ListItemCardBody() }
    // Counting starts over on every composition so the first item has no divider
    scope.itemCount = 0
    // clip comes after background and border, so children drawn inside are also cut to the rounded
    // corners.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(LocalColors.current.surface, shape)
            .border(LocalDimensions.current.borderWidth, LocalColors.current.border, shape)
            .clip(shape),
    ) {
        scope.content()
    }
}

/**
 * Draws the text column beside the image. In the stacked layout it shows only the title block.
 * Otherwise it also shows the description and action row, but only for the Wide width.
 */
@Composable
fun CarouselCard(
    label: String?,
    overline: String?,
    overlineColor: Color,
    title: String,
    subtitle: String?,
    description: String?,
    cardWidth: ContentType,
    imageSize: ImageSize,
    item: ResultBase?,
    content: @Composable RowScope.() -> Unit,
    trailing: (@Composable () -> Unit)?,
    onMoreOptionsClick: () -> Unit,
    showMoreOptions: Boolean,
    isVisible: Boolean,
) {
    // The stacked layout shows only the title block here and the rest below the image
    if (isStackedLayout()) {
        Column {
            TitleAndSubtitle(label, overline, overlineColor, title, subtitle, isVisible)
        }
        // The early return skips everything below, including the description and actions, which
        // CardContent draws in this layout.
        return
    }
    // All three must hold: a1_2.K0() is true, the width is not Fixed, and an image exists. Only
    // then does the column take the image height, so text and image line up.
    val matchImageHeight = a1_2.K0() && cardWidth != ContentType.Fixed && item != null
    Column(
        modifier = Modifier.thenIf(matchImageHeight) { height(imageSize.size) },
    ) {
        TitleAndSubtitle(label, overline, overlineColor, title, subtitle, isVisible)
        // Fixed and other non-Wide widths draw no description or actions here; those come from
        // CardContent when showFooter is true.
        if (cardWidth == ContentType.Wide) {
            if (!description.isNullOrBlank()) {
                Spacer(Modifier.height(LocalDimensions.current.spacingMedium))
            }
            CardDescription(description, isVisible)
            // When a1_2.K0() is true, the weighted spacer pushes the action row to the bottom of
            // the column.
            if (a1_2.K0()) {
                Spacer(Modifier.weight(1f))
            }
            ContentWithMoreOptions(content, trailing, onMoreOptionsClick, showMoreOptions, title, isVisible)
        }
    }
}

/**
 * Offsets grow with depth: the title moves 20 dp, the subtitle 38 dp, the description 120 dp and
 * the action row 140 dp. Lower elements therefore slide further and collapse upward. The overline
 * label has no offset animation.
 */
@Composable
fun TitleAndSubtitle(
    label: String?,
    overline: String?,
    overlineColor: Color,
    title: String,
    subtitle: String?,
    isVisible: Boolean,
) {
    val titleOffset by animateDpAsState(
        targetValue = if (!isVisible) (-20).dp else 0.dp,
        animationSpec = tween(250),
        label = "titleOffset",
    )
    val subtitleOffset by animateDpAsState(
        targetValue = if (!isVisible) (-38).dp else 0.dp,
        animationSpec = tween(250),
        label = "subtitleOffset",
    )
    // The label block is drawn when either label or overline is non-blank. OverlineLabel receives
    // both values along with their test tags.
    if (!label.isNullOrBlank() || !overline.isNullOrBlank()) {
        OverlineLabel(label, "carouselCard.label", overline, "carouselCard.overline", overlineColor)
        Spacer(Modifier.height(LocalDimensions.current.spacingSmall))
    }
    // The heading() semantics lets accessibility services treat the title as a heading.
    Text(
        text = title,
        modifier = Modifier
            .offset(y = titleOffset)
            .testTagId("listItemCard.title")
            .semantics { heading() },
        color = LocalColors.current.textPrimary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = LocalTypography.current.title,
    )
    // The subtitle and the spacer above it appear only for non-blank text.
    if (!subtitle.isNullOrBlank()) {
        Spacer(Modifier.height(LocalDimensions.current.spacingSmall))
        Text(
            text = subtitle,
            modifier = Modifier.offset(y = subtitleOffset).testTagId("listItemCard.subtitle"),
            color = LocalColors.current.textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = LocalTypography.current.body,
        )
    }
}

/**
 * Forwards to ListItemLayout with supporting text, leading slot, padding and spacing all fixed to
 * null. type defaults to Ghost rather than BoundingBox. It should be called inside ContentColumn's
 * content with that column's scope, so the divider count is reset on each pass.
 */
@Composable
fun ListItemScopeLayout(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    subHeadlineText: String,
    subHeadlineTextTestTag: String = "",
    icon: IconModel? = null,
    trailing: (@Composable () -> Unit)? = null,
    iconLeftSize: Dp = LocalDimensions.current.iconSize,
    iconRightSize: Dp = LocalDimensions.current.iconSize,
    iconLeftTestTag: String = "",
    iconRightTestTag: String = "",
    type: ListItemType = ListItemType.Ghost,
    size: ListItemSize,
    enabled: Boolean = true,
    clickable: Boolean = enabled,
    scope: ListItemCardBody,
) {
    // Items after the first one in a group are separated by a divider
    if (scope.itemCount > 0) {
        Divider(color = LocalColors.current.divider)
    }
    // Counting happens during composition. For example, three calls see counts 0, 1 and 2, so
    // dividers appear before the second and third rows only.
    scope.itemCount++
    ListItemLayout(
        modifier = modifier,
        onClick = onClick,
        subHeadlineText = subHeadlineText,
        subHeadlineTextTestTag = subHeadlineTextTestTag,
        supportingText = null,
        icon = icon,
        leading = null,
        trailing = trailing,
        iconLeftSize = iconLeftSize,
        iconRightSize = iconRightSize,
        iconLeftTestTag = iconLeftTestTag,
        iconRightTestTag = iconRightTestTag,
        type = type,
        size = size,
        paddingValues = null,
        spacing = null,
        enabled = enabled,
        clickable = clickable,
    )
}
