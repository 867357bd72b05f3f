/*
 * Shows a progress slider. It collects changed bits for its seven arguments and skips when nothing
 * changed. Otherwise it builds SliderColors from the current ColorScheme, remembers an interaction
 * source and a float state that starts at 0, and launches an effect keyed on the clamped target
 * fraction and the pressed flag. The content goes to TimedContent.show as a remembered composable
 * lambda, and the restart scope is given SliderRestartLambda with the same arguments.
 */
package app.ui.compose3

import app.compose.lambda.ComposableLambdas
import app.foundation.UiPlaceHelper
import app.functions.Collector
import app.graphics.Color
import app.task2.UiHelpers
import app.lambdas.ProgressEffectLambda
import androidx.compose.ui.Modifier
import app.store.ComposeHelpers
import androidx.compose.runtime.Composer
import app.store.MutableFloatState
import app.store.MutableFloatStateImpl
import app.theme.ColorScheme
import app.theme.Palettes
import app.timing.TimedContent
import app.favorites.SliderColors

val ThumbPadding = 4f

/**
 * Half of ThumbHeight, so 44 / 2 = 22.
 */
val ThumbRadius = ThumbHeight / 2

fun Slider(
    modifier: Modifier?,
    value: Float,
    valueRange: Float,
    onValueChange: (Float) -> Unit,
    onValueChangeFinished: (Float) -> Unit,
    enabled: Boolean,
    isRtl: Boolean, composer: Composer?, i: Int) {
    var composerImpl: Composer = composer as Composer
    composerImpl.startRestartGroup(348294658)

    // Each argument adds its own changed bits unless the caller already supplied them
    var bitwiseOr = if ((i and 6) == 0) i or (if (composerImpl.changed(modifier)) 4 else 2) else i

    val changed = bitwiseOr and 48
    bitwiseOr = bitwiseOr or if (changed == 0) bitwiseOr or (if (composerImpl.changed(value)) 32 else 16) else bitwiseOr

    val changed4 = bitwiseOr and 384
    bitwiseOr = bitwiseOr or if (changed4 == 0) bitwiseOr or (if (composerImpl.changed(valueRange)) 256 else 128) else bitwiseOr

    val changed5 = bitwiseOr and 3072
    bitwiseOr = bitwiseOr or if (changed5 == 0) bitwiseOr or (if (composerImpl.changedInstance(onValueChange)) 2048 else 1024) else bitwiseOr

    val changed6 = bitwiseOr and 24576
    bitwiseOr = bitwiseOr or if (changed6 == 0) bitwiseOr or (if (composerImpl.changedInstance(onValueChangeFinished)) 16384 else 8192) else bitwiseOr

    val changed7 = bitwiseOr and 196608
    bitwiseOr = bitwiseOr or if (changed7 == 0) bitwiseOr or (if (composerImpl.changed(enabled)) 131072 else 65536) else bitwiseOr

    val format = bitwiseOr and 1572864
    if (format == 0) {
        bitwiseOr = bitwiseOr or (if (composerImpl.changed(isRtl)) 1048576 else 524288)
    }

    // Mask 599187 is the lowest bit plus the "unchanged" bit of each argument, so the body is
    // skipped only when all seven arguments read unchanged and the lowest bit does not force a
    // run.
    if (composerImpl.shouldExecute(bitwiseOr and 599187 != 599186, bitwiseOr and 1)) {

        val localColors = Palettes.localColors
        val primary = (composerImpl.consume(localColors) as ColorScheme).primary()
        val trackBase = (composerImpl.consume(localColors) as ColorScheme).muted()
        // The inactive track uses the muted color at 30% of its own alpha, so alpha 1.0 becomes
        // 0.3.
        val copy = Color.withAlpha(Color.alphaOf(trackBase) * 0.3f, trackBase)
        val tickColor = ((composerImpl.consume(localColors) as ColorScheme).subtle.value as Color).value
        val scrubberColors = SliderColors(primary, primary, primary, copy, copy, tickColor, tickColor, tickColor, tickColor, tickColor)

        val empty = Composer.Empty
        val rememberedSource = composerImpl.rememberedValue()
        val mutableInteractionSource = (if (rememberedSource === empty) UiPlaceHelper.rememberInteractionSource(composerImpl) else rememberedSource) as Collector
        // Input is allowed only when enabled and the range is positive, so a zero range yields
        // false even when enabled.
        val z = enabled && valueRange > 0.0f

        val timeRemaining = UiHelpers.collectIsPressedAsState(mutableInteractionSource, composerImpl, 6)
        // Starts at 0 and is kept across recompositions, and the same state object is handed to
        // both the effect lambda and the content lambda.
        var normalizedProgress = composerImpl.rememberedValue()
        if (normalizedProgress === empty) {

            normalizedProgress = MutableFloatStateImpl(0.0f)
            composerImpl.updateRememberedValue(normalizedProgress)
        }
        val realBufferProgress = normalizedProgress as MutableFloatState

        var targetProgress = 0.0f
        if (valueRange > 0.0f) {
            // Clamps value / valueRange into 0..1. With range 120, value 30 gives 0.25. Value 150
            // gives 1.25, whose clamped lower bound of 1.0 makes the result 1.0. A negative value
            // gives 0.
            targetProgress = ((0.0f + value) / valueRange).coerceIn((value / valueRange).coerceIn(0.0f, 1.0f), 1.0f)
        }
        val isDragging = timeRemaining.value as Boolean

        // The effect lambda is rebuilt when the pressed state object or the target fraction
        // changes, so it never holds an older target.
        val flag = composerImpl.changed(timeRemaining) or composerImpl.changed(targetProgress)
        var drawStop = composerImpl.rememberedValue()
        if (flag || drawStop === empty) {
            drawStop = ProgressEffectLambda(targetProgress, timeRemaining, realBufferProgress, null)
            composerImpl.updateRememberedValue(drawStop)
        }
        // Keyed on targetProgress and isDragging, so the effect restarts on each new target and on
        // each press or release.
        ComposeHelpers.launchedEffect(targetProgress, isDragging, drawStop as Function2<Any?, Any?, Any?>, composerImpl)

        // Passed to TimedContent.show as 0 while pressed and 250 otherwise.
        val drawSize = if (timeRemaining.value as Boolean) 0L else 250L
        val mCoroutineId = SetPlaybackSpeedEvent(modifier, onValueChange, valueRange, z, onValueChangeFinished, scrubberColors, mutableInteractionSource, timeRemaining, realBufferProgress)
        // Shifting right by 6 moves isRtl's changed bits into the flag slot of show's fifth
        // argument.
        TimedContent.show(value.toLong(), valueRange.toLong(), false, drawSize, isRtl, ComposableLambdas.rememberComposableLambda(1419615462, mCoroutineId, composerImpl), composerImpl, (bitwiseOr shr 6) and 57344 or 196608, 4)
    } else {
        composerImpl.skipToGroupEnd()
    }
    // A null scope means nothing read here can trigger a restart, so no restart lambda is
    // registered.
    val sliderPositions = composerImpl.endRestartGroup()
    if (sliderPositions != null) {
        sliderPositions.updateScope(SliderRestartLambda(modifier, value, valueRange, onValueChange, onValueChangeFinished, enabled, isRtl, i))
    }
}
