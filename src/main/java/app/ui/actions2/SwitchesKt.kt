/*
 * Draws a small radio-style toggle on a Canvas. ToggleSwitch supplies palette-based
 * RadioButtonColors and delegates to SwitchTrack. SwitchTrack picks one color from the selected
 * and disabled flags, animates the radius of an inner dot, and draws an outline circle plus that
 * dot. The enabled and dimmed flags are folded into two derived values: one controls clicks and
 * the other controls appearance. Selection reaches accessibility services through selectable with
 * the RadioButton role and an explicit selected semantics property.
 */
package app.ui.actions2

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.theme.Palettes
import app.theme.LocalCustomDimensions

/**
 * These constants set the track geometry. The drawn area is a trackHeight square, so trackWidth
 * only sets the ripple radius, and spacing only sets the selected dot size.
 */
val strokeWidth = 2.dp
val spacing = 12.dp
val borderSize = 1.dp
val trackWidth = 40.0.dp
val trackHeight = 20.0.dp

/**
 * The default colors are read from the palette composition local at the call site.
 */
@Composable
fun ToggleSwitch(
    modifier: Modifier = Modifier,
    selected: Boolean,
    enabled: Boolean = true,
    dimmed: Boolean = false,
    onClick: () -> Unit,
    colors: RadioButtonColors = RadioButtonDefaults.colors(
        selectedColor = Palettes.paletteCache.current.radioSelected,
        unselectedColor = Palettes.paletteCache.current.radioUnselected,
        disabledSelectedColor = Palettes.paletteCache.current.radioDisabledSelected,
        disabledUnselectedColor = Palettes.paletteCache.current.radioDisabledUnselected,
    ),
) {
    SwitchTrack(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        dimmed = dimmed,
        colors = colors,
    )
}

@Composable
fun SwitchTrack(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier,
    enabled: Boolean,
    dimmed: Boolean,
    colors: RadioButtonColors,
    interactionSource: MutableInteractionSource? = null,
) {
    // A dimmed track stays clickable but is drawn like a disabled one
    val clickable = enabled || dimmed
    // Combined with clickable, this means only enabled=false with dimmed=false blocks clicks,
    // while dimmed alone still accepts them.
    val disabled = dimmed || !enabled
    // When selected, the dot grows to spacing / 2 = 6dp over 100ms; when deselected, it shrinks
    // back to 0dp.
    val dotRadius = animateDpAsState(
        targetValue = if (selected) spacing / 2 else 0.dp,
        animationSpec = tween(durationMillis = 100),
    )
    // The four branches cover every combination of disabled and selected; the else branch is the
    // disabled, unselected case.
    val backgroundFill = when {
        !disabled && selected -> colors.selectedColor
        !disabled && !selected -> colors.unselectedColor
        disabled && selected -> colors.disabledSelectedColor
        else -> colors.disabledUnselectedColor
    }
    // Color changes animate over 100ms only while the track is not disabled; a disabled track
    // switches color at once. Both branches return a State, so the drawing code reads value either
    // way.
    val swBgColor = if (!disabled) {
        animateColorAsState(backgroundFill, tween(durationMillis = 100))
    } else {
        rememberUpdatedState(backgroundFill)
    }
    // With a null onClick the track is display-only: it gets no selection handling and no minimum
    // touch size.
    val selectableModifier = if (onClick != null) {
        Modifier.selectable(
            selected = selected,
            interactionSource = interactionSource,
            indication = ripple(bounded = false, radius = trackWidth / 2),
            enabled = clickable,
            role = Role.RadioButton,
            onClick = onClick,
        )
    } else {
        Modifier
    }
    val interactiveModifier = if (onClick != null) Modifier.minimumInteractiveComponentSize() else Modifier
    // wrapContentSize centers the fixed 20dp square inside any larger space. A strokeWidth padding
    // of 2dp sits around the square, and alpha halves the opacity while disabled.
    Canvas(
        modifier
            .then(interactiveModifier)
            .then(selectableModifier)
            .wrapContentSize(Alignment.Center)
            .padding(strokeWidth)
            .requiredSize(trackHeight)
            .background(
                Palettes.paletteCache.current.radioBackground,
                RoundedCornerShape(LocalCustomDimensions.current.small),
            )
            .alpha(if (disabled) 0.5f else 1.0f)
            .semantics { this.selected = selected }
    ) {
        // The outline radius is half the track minus half the stroke, which keeps the stroke
        // inside the square. For example, at density 2 this gives 20px - 1px = 19px.
        val strokePx = borderSize.toPx()
        drawCircle(
            color = swBgColor.value,
            radius = (trackHeight / 2).toPx() - strokePx / 2,
            style = Stroke(strokePx),
        )
        // The dot uses the same color as the outline and is drawn only while its animated radius
        // is above zero, so an unselected track shows just the ring.
        if (dotRadius.value > 0.dp) {
            drawCircle(
                color = swBgColor.value,
                radius = dotRadius.value.toPx() - strokePx / 2,
                style = Fill,
            )
        }
    }
}
