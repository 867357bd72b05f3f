/*
 * Wraps the Material slider in a local copy of the value, so the thumb follows a drag at once
 * while the caller still hears each change and the final one.
 */
package app.ui.slider

import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

/** A volume slider over [valueRange]; [onValueChangeFinished] gets the value the slider was let go at. */
@Composable
fun VolumeSlider(
    modifier: Modifier,
    value: Float,
    onValueChange: (Float) -> Unit,
    onValueChangeFinished: (Float) -> Unit,
    valueRange: ClosedFloatingPointRange<Float>,
    enabled: Boolean,
) {
    // Keyed on `value`, the copy resets whenever the caller passes a new value. If the caller
    // holds 0.5 and the user drags to 0.8, the slider shows 0.8 until `value` changes.
    var current by remember(value) { mutableFloatStateOf(value) }
    // The finish callback reads `current`, which the last `onValueChange` set.
    Slider(
        value = current,
        onValueChange = { current = it; onValueChange(it) },
        onValueChangeFinished = { onValueChangeFinished(current) },
        valueRange = valueRange,
        enabled = enabled,
        modifier = modifier,
    )
}
