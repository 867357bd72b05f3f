/*
 * Builds the app's Compose button family on one shared pipeline. Public entry points such as
 * PrimaryButton and CompactButton pick a color set, dimensions, shape and text style, then call
 * BaseButton. BaseButton passes everything to StatefulButton. StatefulButton turns pressed,
 * hovered and focused interactions into a bit-flag state, asks the color and dimension objects for
 * values, builds the click modifier, and hands off to AnimatedButtonContent. AnimatedButtonContent
 * animates the colors and then draws through ButtonContent. LinkButton and ProgressButton track
 * their interactions and draw their layout themselves.
 */
package app.ui.actions2

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import colorsets.AccentColorSet
import colorsets.LinkColorSet
import colorsets.PrimaryColorSet
import colorsets.StrokeColorSet
import iconbutton.ThemedIconButton
import loading.LoadingIndicator
import modifiers.applyIf
import modifiers.enabledAlpha
import modifiers.tagged
import neutralcolors.NeutralColorSet
import org.quasania.android.R
import ripple.buttonRipple
import secondarycolors.SecondaryColorSet
import testtags.toTestTag
import app.theme.LocalAppColors
import tinting.TintedButtonColors
import app.theme.LocalAppDimensions
import app.theme.LocalAppTypography

/**
 * Color sets are created once when the file loads and shared by every button that uses them.
 * Several share a class and differ only in the integer argument, for example PrimaryColors,
 * CompactPrimaryColors and PrimaryTextColors.
 */
public val PrimaryColors = PrimaryColorSet(9)
public val SecondaryColors = SecondaryColorSet(9)
public val TertiaryColors = LinkColorSet(10)
public val StrokeColors = StrokeColorSet(9)
/**
 * Used only as the border for the PrimaryStroke variant of PrimaryButton.
 */
public val PrimaryStrokeBorder = NeutralColorSet(9)
public val AccentTextColors = AccentColorSet(10)
public val CompactNeutralColors = NeutralColorSet(10)
public val CompactSecondaryColors = SecondaryColorSet(10)
public val CompactPrimaryColors = PrimaryColorSet(10)
public val CompactStrokeColors = StrokeColorSet(10)
public val LinkColors = LinkColorSet(11)
public val PrimaryTextColors = PrimaryColorSet(12)
public val NeutralTextColors = NeutralColorSet(12)
public val SecondaryTextColors = SecondaryColorSet(12)

@Composable
public fun NotificationDot(modifier: Modifier) {
    // The offset moves the dot 3dp left and 3dp down, so a dot aligned to TopEnd sits slightly
    // inside the corner rather than hanging off it.
    Box(
        modifier = modifier
            .offset(x = (-3).dp, y = 3.dp)
            .size(8.dp)
            .background(LocalAppColors.current.notificationDot, CircleShape),
    )
}

/**
 * Calls StatefulButton with positional arguments in a different order: enabled and loading come
 * after animation there. Any new parameter has to go in the matching slot. A null onClick gives a
 * button that cannot be clicked. The default testTag is the raw text, while PrimaryButton passes
 * text converted with toTestTag().
 */
@Composable
public fun BaseButton(
    modifier: Modifier,
    text: String,
    onClick: (() -> Unit)?,
    leadingIcon: ImageVector? = null,
    trailingIcon: ImageVector? = null,
    tintIcons: Boolean = true,
    description: String = text,
    enabled: Boolean = true,
    loading: Boolean = false,
    colors: ButtonColors,
    dimensions: ButtonDimensions,
    shape: Shape,
    textStyle: TextStyle = LocalAppTypography.current.button,
    animation: ButtonAnimation = ButtonDefaults.DefaultAnimation,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    maxLines: Int = Int.MAX_VALUE,
    ellipsize: Boolean = false,
    testTag: String = text,
) {
    StatefulButton(
        modifier,
        text,
        onClick,
        leadingIcon,
        trailingIcon,
        tintIcons,
        description,
        colors,
        dimensions,
        shape,
        textStyle,
        animation,
        enabled,
        loading,
        interactionSource,
        maxLines,
        ellipsize,
        testTag,
    )
}

@Composable
public fun PrimaryButton(
    modifier: Modifier,
    title: String,
    onClick: () -> Unit,
    variant: ButtonVariant = ButtonVariant.Primary,
    size: ButtonSize = ButtonSize.Large,
    padding: PaddingValues = if (size == ButtonSize.Large) {
        // The default depends on size, which is declared earlier, so a Large button gets 15dp
        // vertical padding and any other size gets 10dp. A caller-supplied padding replaces both
        // values.
        PaddingValues(horizontal = 20.dp, vertical = 15.dp)
    } else {
        PaddingValues(horizontal = 20.dp, vertical = 10.dp)
    },
    enabled: Boolean = true,
    description: String = title,
    testTag: String = title.toTestTag(),
) {
    val minHeight = if (size == ButtonSize.Large) 52.dp else 40.dp
    // The PrimaryStroke variant only changes the border here. Its fill and text colors still come
    // from the ordinal mapping below.
    val border = if (variant == ButtonVariant.PrimaryStroke) PrimaryStrokeBorder else ButtonDefaults.DefaultBorder
    val dimensions = if (size == ButtonSize.Large) {
        PrimaryButtonDimensions(border, padding, 0)
    } else {
        PrimaryButtonDimensions(border, padding, 1)
    }
    val textStyle = if (size == ButtonSize.Large) {
        LocalAppTypography.current.labelLarge
    } else {
        LocalAppTypography.current.labelMedium
    }
    // Maps colors by the variant's declaration position: 0 primary, 1 secondary, 2 tertiary, 3
    // stroke. Any constant added after position 3 throws at composition, and reordering the enum
    // silently changes the colors.
    val colors: ButtonColors = when (variant.ordinal) {
        0 -> PrimaryColors
        1 -> SecondaryColors
        2 -> TertiaryColors
        3 -> StrokeColors
        else -> throw NoWhenBranchMatchedException()
    }
    val cornerRadius = if (size == ButtonSize.Large) 8.dp else 4.dp

    // loading is fixed to false, so a PrimaryButton never shows the loading indicator. The minimum
    // height is set on the outer modifier as well as through the dimensions.
    BaseButton(
        modifier = modifier.heightIn(min = minHeight),
        text = title,
        onClick = onClick,
        description = description,
        enabled = enabled,
        loading = false,
        colors = colors,
        dimensions = dimensions,
        shape = RoundedCornerShape(cornerRadius),
        textStyle = textStyle,
        testTag = testTag,
    )
}

@Composable
public fun AccentButton(
    title: String,
    onClick: () -> Unit,
    enabled: Boolean,
    loading: Boolean,
    modifier: Modifier,
    description: String,
    textStyle: TextStyle,
) {
    // Passes the arguments straight through with the accent color set. All parameters are required
    // here, unlike the text-button wrappers below.
    StyledButton(title, description, onClick, AccentTextColors, enabled, loading, modifier, textStyle)
}

@Composable
public fun ProgressButton(
    modifier: Modifier,
    text: String,
    progress: Float,
    onClick: () -> Unit,
    description: String = text,
    testTag: String = text.toTestTag(),
) {
    // A 50 percent corner radius gives a pill shape at any height.
    val shape = RoundedCornerShape(percent = 50)
    // Clamps progress so the fill never goes outside the track. For example, 1.4 becomes 1.0 and
    // -0.2 becomes 0.
    val fraction = progress.coerceIn(0.0f, 1.0f)
    val trackColor = LocalAppColors.current.progressTrack
    val fillColor = LocalAppColors.current.progressFill
    val contentColor = LocalAppColors.current.progressContent
    val borderColor = LocalAppColors.current.progressBorder
    val interactionSource = remember { MutableInteractionSource() }
    // Clipping first means the ripple and the progress fill drawn later stay inside the pill
    // shape. The click is always enabled and the alpha is always the enabled one, so this button
    // has no disabled look.
    val clickModifier = modifier
        .clip(shape)
        .enabledAlpha(true)
        .tagged(testTag)
        .clickable(
            interactionSource = interactionSource,
            indication = buttonRipple(color = LocalAppColors.current.progressContent, bounded = true),
            enabled = true,
            role = Role.Button,
            onClick = onClick,
        )
    val dimensions = LocalAppDimensions.current

    Box(
        modifier = clickModifier
            .border(dimensions.borderWidth, borderColor, shape)
            .background(trackColor, shape)
            // Fills the track up to the current progress.
            .drawBehind { drawRect(color = fillColor, size = Size(size.width * fraction, size.height)) }
            .semantics(mergeDescendants = true) { contentDescription = description.ifBlank { text } },
        contentAlignment = Alignment.Center,
    ) {
        // The label is limited to one ellipsized line, so long text is cut off rather than growing
        // the pill's height.
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = dimensions.sizeM),
            color = contentColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalAppTypography.current.labelLarge,
        )
    }
}

@Composable
public fun CompactButton(
    modifier: Modifier,
    text: String,
    onClick: () -> Unit,
    size: CompactButtonSize,
    style: CompactButtonStyle,
    enabled: Boolean = true,
) {
    // Maps style by declaration position: 0 neutral, 1 secondary, 2 primary. Any later constant
    // throws.
    val colors: ButtonColors = when (style.ordinal) {
        0 -> CompactNeutralColors
        1 -> CompactSecondaryColors
        2 -> CompactPrimaryColors
        else -> throw NoWhenBranchMatchedException()
    }
    val textStyle = if (size == CompactButtonSize.Small) {
        LocalAppTypography.current.labelSmall
    } else {
        LocalAppTypography.current.labelMedium
    }
    // The caller's modifier goes on the wrapping Box, so sizing and placement apply outside the
    // button. The inner button only gets a plain Modifier and a circle shape.
    val dimensions = CompactButtonDimensions(size)

    Box(modifier = modifier) {
        BaseButton(
            modifier = Modifier,
            text = text,
            onClick = onClick,
            enabled = enabled,
            colors = colors,
            dimensions = dimensions,
            shape = CircleShape,
            textStyle = textStyle,
        )
    }
}

@Composable
public fun CompactIconButton(
    modifier: Modifier = Modifier,
    icon: ImageVector,
    onClick: () -> Unit,
    iconScale: IconScale = IconScale.M,
    size: CompactButtonSize,
    style: CompactButtonStyle,
    description: String = "",
    enabled: Boolean = true,
    tint: Color? = null,
    showDot: Boolean = false,
) {
    // Uses the same style-to-color mapping as CompactButton.
    val baseColors: ButtonColors = when (style.ordinal) {
        0 -> CompactNeutralColors
        1 -> CompactSecondaryColors
        2 -> CompactPrimaryColors
        else -> throw NoWhenBranchMatchedException()
    }
    // A tint wraps the chosen base colors instead of replacing the set.
    val colors: ButtonColors = if (tint != null) TintedButtonColors(tint, baseColors) else baseColors
    val dimensions = CompactButtonDimensions(iconScale, size)

    Box(modifier = modifier) {
        ThemedIconButton(icon, false, null, null, description, onClick, colors, dimensions, Modifier, enabled, null)
        // The dot is drawn after the icon button inside the same Box, so it sits on top at the
        // top-end corner.
        if (showDot) {
            NotificationDot(Modifier.align(Alignment.TopEnd))
        }
    }
}

@Composable
public fun LinkButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
    size: LinkButtonSize = LinkButtonSize.Small,
    leadingIcon: ImageVector? = null,
    trailingIcon: ImageVector? = null,
    padding: PaddingValues = PaddingValues(vertical = LocalAppDimensions.current.spacingXs),
    color: Color? = null,
    description: String = stringResource(R.string.content_description_link_button),
    testTag: String = text.toTestTag(),
) {
    // This button keeps its own interaction source. The interaction state it feeds to LinkColors
    // is built the same way StatefulButton builds it.
    val interactionSource = remember { MutableInteractionSource() }
    val linkIndication = LocalIndication.current
    val pressed by interactionSource.collectIsPressedAsState()
    val hovered by interactionSource.collectIsHoveredAsState()
    val focused by interactionSource.collectIsFocusedAsState()
    // Interaction state as bit flags: 1 pressed, 2 hovered, 4 focused.
    var state = if (pressed) 1 else 0
    if (hovered) {
        state = state or 2
    }
    // For example, pressed and focused together give 1 or 4 = 5, and hovered alone gives 2.
    val interactionState = if (focused) state or 4 else state
    // The third argument is the loading flag in StatefulButton; link buttons never load, so it is
    // always false here.
    val background = LinkColors.background(interactionState, enabled, false).value
    val border = LinkColors.border(interactionState, enabled, false).value
    // A border is drawn only while focused. Otherwise its width is 0dp.
    val borderWidth = if (focused) LocalAppDimensions.current.focusBorderWidth else 0.dp
    // An explicit color takes precedence even when disabled. Without one, enabled buttons use the
    // link color and disabled ones use the disabled link color.
    val contentColor = when {
        color != null -> color
        enabled -> LocalAppColors.current.linkContent
        else -> LocalAppColors.current.linkDisabled.value
    }
    // Size ordinal 0 gets labelMedium text with sizeS icons, and ordinal 1 gets labelLarge with
    // sizeM icons. Any other ordinal throws in both whens.
    val textStyle = when (size.ordinal) {
        0 -> LocalAppTypography.current.labelMedium
        1 -> LocalAppTypography.current.labelLarge
        else -> throw NoWhenBranchMatchedException()
    }
    val iconSize = when (size.ordinal) {
        0 -> LocalAppDimensions.current.sizeS
        1 -> LocalAppDimensions.current.sizeM
        else -> throw NoWhenBranchMatchedException()
    }

    // Modifier order matters here. The clip comes before clickable and background, so the ripple
    // and fill follow the rounded corners even though the background uses RectangleShape. The
    // padding comes after the border, so it sits inside it. When disabled, no clickable is
    // attached at all, and only the alpha signals the state.
    Row(
        modifier = modifier
            .tagged(testTag)
            .clip(RoundedCornerShape(LocalAppDimensions.current.cornerRadius))
            .semantics(mergeDescendants = false) { contentDescription = description }
            .applyIf(enabled) {
                clickable(
                    interactionSource = interactionSource,
                    indication = linkIndication,
                    onClickLabel = text,
                    role = Role.Button,
                    onClick = onClick,
                )
            }
            .background(background, RectangleShape)
            .border(borderWidth, border, RoundedCornerShape(LocalAppDimensions.current.cornerRadius))
            .padding(padding)
            .enabledAlpha(enabled),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Spacers sit only between an icon and the text, so a text-only link has no extra gap.
        if (leadingIcon != null) {
            Icon(leadingIcon, null, Modifier.size(iconSize), contentColor)
            Spacer(Modifier.size(LocalAppDimensions.current.spacingXs))
        }
        Text(
            text = text,
            color = contentColor,
            style = textStyle,
        )
        if (trailingIcon != null) {
            Spacer(Modifier.size(LocalAppDimensions.current.spacingXs))
            Icon(trailingIcon, null, Modifier.size(iconSize), contentColor)
        }
    }
}

@Composable
public fun PrimaryTextButton(
    title: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
    loading: Boolean = false,
    modifier: Modifier,
    description: String = title,
    testTag: String = title,
) {
    // A thin wrapper: the text color set is the only thing it adds.
    StyledButton(title, description, onClick, PrimaryTextColors, enabled, loading, modifier, testTag = testTag)
}

@Composable
public fun PrimaryPlainTextButton(
    title: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
    modifier: Modifier,
    description: String = title,
) {
    // Same as PrimaryTextButton but routed through PlainStyledButton, and without loading or
    // test-tag parameters.
    PlainStyledButton(title, description, onClick, PrimaryTextColors, enabled, modifier)
}

@Composable
public fun NeutralTextButton(
    title: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
    modifier: Modifier,
    description: String = title,
) {
    // Loading is fixed to false for neutral text buttons.
    StyledButton(title, description, onClick, NeutralTextColors, enabled, false, modifier)
}

@Composable
public fun SecondaryTextButton(
    title: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
    loading: Boolean = false,
    modifier: Modifier,
    description: String = title,
) {
    // Unlike PrimaryTextButton, this one takes no testTag, so whatever StyledButton does by
    // default applies.
    StyledButton(title, description, onClick, SecondaryTextColors, enabled, loading, modifier)
}

@Composable
public fun SecondaryPlainTextButton(
    title: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
    modifier: Modifier,
    description: String = title,
) {
    // The secondary counterpart of PrimaryPlainTextButton.
    PlainStyledButton(title, description, onClick, SecondaryTextColors, enabled, modifier)
}

@Composable
public fun AnimatedButtonContent(
    modifier: Modifier,
    text: String,
    leadingIcon: ImageVector?,
    trailingIcon: ImageVector?,
    tintIcons: Boolean,
    description: String,
    background: Color,
    content: Color,
    border: Color,
    shape: Shape,
    iconSize: Dp,
    borderWidth: Dp,
    iconSpacing: Dp,
    minWidth: Dp,
    minHeight: Dp,
    padding: PaddingValues,
    textStyle: TextStyle,
    durationMillis: Int,
    easing: Easing,
    animateBorder: Boolean,
    loading: Boolean,
    maxLines: Int,
    ellipsize: Boolean,
) {
    // The same tween drives the background, content color, size change and, optionally, the
    // border.
    val colorSpec = tween<Color>(durationMillis = durationMillis, easing = easing)
    // With animateBorder off, the border uses a zero-length tween, so it jumps straight to its new
    // color while the other colors still fade.
    val borderSpec = if (animateBorder) colorSpec else tween(durationMillis = 0)
    val animatedBorder by animateColorAsState(border, borderSpec, label = "border")
    val animatedBackground by animateColorAsState(background, colorSpec, label = "background")
    val animatedContent by animateColorAsState(content, colorSpec, label = "foreground")

    // Size changes, such as the switch to the loading minimum width, animate with the same
    // duration and easing as the colors.
    ButtonContent(
        modifier.animateContentSize(tween(durationMillis = durationMillis, easing = easing)),
        text,
        leadingIcon,
        trailingIcon,
        tintIcons,
        description,
        animatedBackground,
        animatedContent,
        animatedBorder,
        shape,
        iconSize,
        borderWidth,
        iconSpacing,
        minWidth,
        minHeight,
        padding,
        textStyle,
        loading,
        maxLines,
        ellipsize,
    )
}

@Composable
public fun ButtonContent(
    modifier: Modifier,
    text: String,
    leadingIcon: ImageVector?,
    trailingIcon: ImageVector?,
    tintIcons: Boolean,
    description: String,
    background: Color,
    content: Color,
    border: Color,
    shape: Shape,
    iconSize: Dp,
    borderWidth: Dp,
    iconSpacing: Dp,
    minWidth: Dp,
    minHeight: Dp,
    padding: PaddingValues,
    textStyle: TextStyle,
    loading: Boolean,
    maxLines: Int,
    ellipsize: Boolean,
) {
    Row(
        modifier = modifier
            .border(borderWidth, if (borderWidth == 0.dp) Color.Transparent else border, shape)
            .background(background, shape)
            .padding(padding)
            .defaultMinSize(minWidth = minWidth, minHeight = minHeight)
            .applyIf(true) { heightIn(min = minHeight) }
            .tagged("Button " + if (description.isBlank()) text else description)
            .semantics(mergeDescendants = true) { contentDescription = description.ifBlank { text } },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // While loading, the indicator replaces the icons and the text entirely, drawn in the
        // content color.
        if (loading) {
            LoadingIndicator(content)
        } else {
            if (leadingIcon != null) {
                // Color.Unspecified leaves the icon's own colors, so with tintIcons off multicolor
                // icons keep their look.
                val tint = if (tintIcons) content else Color.Unspecified
                Icon(leadingIcon, null, Modifier.size(iconSize), tint)
                Spacer(Modifier.width(iconSpacing))
            }
            Text(
                text = text,
                color = content,
                overflow = if (ellipsize) TextOverflow.Ellipsis else TextOverflow.Clip,
                maxLines = maxLines,
                style = textStyle,
            )
            if (trailingIcon != null) {
                Spacer(Modifier.width(iconSpacing))
                val tint = if (tintIcons) content else Color.Unspecified
                Icon(trailingIcon, null, Modifier.size(iconSize), tint)
            }
        }
    }
}

/**
 * Tests one bit of an interaction state built as in StatefulButton. For example, hasFlag(5, 4) is
 * true and hasFlag(5, 2) is false.
 */
public fun hasFlag(state: Int, flag: Int): Boolean {
    return (state and flag) != 0
}

@Composable
public fun StatefulButton(
    modifier: Modifier,
    text: String,
    onClick: (() -> Unit)?,
    leadingIcon: ImageVector?,
    trailingIcon: ImageVector?,
    tintIcons: Boolean,
    description: String,
    colors: ButtonColors,
    dimensions: ButtonDimensions,
    shape: Shape,
    textStyle: TextStyle,
    animation: ButtonAnimation,
    enabled: Boolean,
    loading: Boolean,
    interactionSource: MutableInteractionSource,
    maxLines: Int,
    ellipsize: Boolean,
    testTag: String,
) {
    // The three flows come from the caller's interaction source, so a source shared with other
    // views changes this button's state too.
    val pressed by interactionSource.collectIsPressedAsState()
    val hovered by interactionSource.collectIsHoveredAsState()
    val focused by interactionSource.collectIsFocusedAsState()
    // Interaction state as bit flags: 1 pressed, 2 hovered, 4 focused.
    var state = if (pressed) 1 else 0
    if (hovered) {
        state = state or 2
    }
    val interactionState = if (focused) state or 4 else state
    // Every color query receives the same bit-flag state plus the enabled and loading flags. Each
    // result is a State, read here with value.
    val background = colors.background(interactionState, enabled, loading).value
    val content = colors.content(interactionState, enabled, loading).value
    val border = colors.border(interactionState, enabled, loading).value
    // The border width is animated from the interaction state by the dimensions object, separately
    // from the color tween below.
    val borderWidth = dimensions.borderWidth.animate(interactionState, enabled).value
    val indication = buttonRipple(color = content, bounded = true)
    // Keyed on modifier, shape, enabled, onClick, the ripple indication, test tag and interaction
    // source, so a change to any of them rebuilds the click chain.
    val clickModifier = remember(modifier, shape, enabled, onClick, indication, testTag, interactionSource) {
        // The clip comes first, so the ripple and the background stay inside the shape. With a
        // null onClick, the result only carries the clip, alpha and tag, and has no click handling
        // or Button role.
        var result = modifier.clip(shape).enabledAlpha(enabled).tagged(testTag)
        if (onClick != null) {
            result = result.clickable(
                interactionSource = interactionSource,
                indication = indication,
                enabled = enabled,
                role = Role.Button,
                onClick = onClick,
            )
        }
        result
    }
    // Loading swaps in a separate minimum width, and AnimatedButtonContent's animateContentSize
    // animates the change.
    val minWidth = if (loading) dimensions.loadingMinWidth else dimensions.minWidth
    val iconSize = dimensions.iconSize
    val iconSpacing = dimensions.iconSpacing
    val minHeight = dimensions.minHeight
    val contentPadding = dimensions.contentPadding
    val easing = animation.easing
    val animateBorder = animation.animateBorder

    AnimatedButtonContent(
        clickModifier,
        text,
        leadingIcon,
        trailingIcon,
        tintIcons,
        description,
        background,
        content,
        border,
        shape,
        iconSize,
        borderWidth,
        iconSpacing,
        minWidth,
        minHeight,
        contentPadding,
        textStyle,
        250,
        easing,
        animateBorder,
        loading,
        maxLines,
        ellipsize,
    )
}
