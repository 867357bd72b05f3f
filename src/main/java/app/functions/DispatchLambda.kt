/*
 * Combines six unrelated single-parameter callbacks in one class: the kind fixed at construction
 * picks the branch invoke runs and decides which types the captured float, the captured object and
 * the incoming parameter are cast to. Branches set range semantics, keep a scaled size in state,
 * draw a bottom-edge line after the content, append a speed, set a vertical translation, and
 * advance a transition on each frame. All three fields are final, so an instance always runs one
 * branch; a kind paired with objects of other types fails at its first cast with
 * ClassCastException.
 */
package app.functions

import app.animation.TransitionState
import app.drawing.DrawScopeExtensions
import app.geometry.SizeUtils
import app.graphics.GraphicsLayerScope
import app.layout.DrawContext
import app.math.MathUtils
import app.ranges.FloatRange
import app.ranges.Interpolation
import app.semantics.RangeValue
import app.semantics.SemanticsHelper
import app.semantics.SemanticsScope
import app.speed.SpeedSelection
import app.speed.SpeedValue
import app.store.MutableLongState
import androidx.compose.runtime.MutableState
import app.store.ReadableState
import app.store.SnapshotMutableState
import app.unit.DpUtils
import app.util.optional.Optional2

/**
 * Single-argument callback that holds one float and one captured object;
 * [kind] selects which of the bodies below runs.
 */
class DispatchLambda : Function1<Any?, Any?> {
    /**
     * Values 0 to 4 select their own branches; every other value, negative ones included, runs the
     * transition frame branch.
     */
    @JvmField
    val kind: Int

    /**
     * Meaning depends on kind: the position given to lerp, a size multiplier, a stroke width
     * multiplied by density, a speed, the translation bound, or the play-time divisor.
     */
    @JvmField
    val argument: Float

    @JvmField
    val instance: Any?

    constructor(argument: Float, instance: Any?, kind: Int) {
        this.kind = kind
        this.argument = argument
        this.instance = instance
    }

    constructor(instance: Any?, argument: Float, kind: Int) {
        this.kind = kind
        this.instance = instance
        this.argument = argument
    }

    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                // Semantics get a RangeValue holding lerp of the argument over the range,
                // converted from Number to Float, together with the range itself.
                val range = instance as FloatRange
                SemanticsHelper.setRangeInfo(
                    p as SemanticsScope,
                    RangeValue((Interpolation.lerp(argument, range) as Number).toFloat(), range)
                )
                return Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val state = instance as MutableState<Any?>
                val size = p as SizeUtils
                // Width and height are packed as two float bit patterns in one long.
                val width = Float.fromBits((size.packedValue shr 32).toInt()) * argument
                val height = Float.fromBits((size.packedValue and 0xffffffffL).toInt()) * argument
                // Size 100 by 50 with argument 2 becomes 200 by 100; the state is written only
                // when either component differs from what it holds, so an unchanged size causes no
                // write.
                if (Float.fromBits(((state.value as SizeUtils).packedValue shr 32).toInt()) != width
                    || Float.fromBits(((state.value as SizeUtils).packedValue and 0xffffffffL).toInt()) != height
                ) {
                    val packed = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                    state.value = SizeUtils(packed)
                }
                return Unit
            }
            2 -> {
                val style = instance as DividerStyle
                val drawContext = p as DrawContext
                // Content is drawn first so the line lands on top of it; a zero width still draws
                // the content and then returns.
                drawContext.drawContent()
                val canvasDrawScope = drawContext.canvasDrawScope
                if (DpUtils.isEqual(argument, 0.0f)) {
                    return Unit
                }
                // Density 2 and argument 1 give a stroke of 2, so with a height of 100 the line
                // sits at y = 100 - 1 = 99 and spans x from 0 to the full width.
                val strokeWidth = canvasDrawScope.density * argument
                // Line along the bottom edge, centred on the stroke.
                val y = Float.fromBits((canvasDrawScope.size() and 0xffffffffL).toInt()) - strokeWidth / 2
                DrawScopeExtensions.drawLine(
                    drawContext,
                    style.brush,
                    (0.0f.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL),
                    (Float.fromBits((canvasDrawScope.size() shr 32).toInt()).toRawBits().toLong() shl 32)
                        or (0xffffffffL and y.toRawBits().toLong()),
                    strokeWidth,
                    0.0f,
                    496
                )
                return Unit
            }
            3 -> {
                val selection = instance as SpeedSelection
                val optional = p as Optional2<*>
                optional.getOrNull() as SpeedValue
                // The optional's content must cast to SpeedValue or the call throws before
                // anything is added; this branch returns the result of speeds.add rather than
                // Unit.
                return selection.speeds.add(SpeedValue(argument))
            }
            4 -> {
                val heightState = instance as ReadableState<*>
                val graphicsLayerScope = p as GraphicsLayerScope
                // A state value of Int.MAX_VALUE is replaced by the argument itself; the value
                // goes to saturate with bounds 0 and argument and is negated. With argument 48,
                // MAX_VALUE yields saturate(48, 0, 48).
                val intValue = (heightState.value as Number).toInt()
                graphicsLayerScope.setTranslationY(
                    -Interpolation.saturate(if (intValue == Int.MAX_VALUE) argument else intValue.toFloat(), 0.0f, argument)
                )
                return Unit
            }
            else -> {
                val transition = instance as TransitionState
                val frameTimeNanos = p as Long
                val seeking = transition.isSeeking()
                val startTime: MutableLongState = transition.startTimeNanos
                if (!seeking) {
                    // Long.MIN_VALUE marks an unset start, so the first frame records its own time
                    // as the start and flags the animation as running.
                    if (startTime.getLongValue() == Long.MIN_VALUE) {
                        startTime.setLongValue(frameTimeNanos)
                        @Suppress("UNCHECKED_CAST")
                        (transition.animationState.isRunning as SnapshotMutableState<Any?>).value = true
                    }
                    var playTime = frameTimeNanos - startTime.getLongValue()
                    val scale = argument
                    // Elapsed time is divided by the scale and rounded: 16,000,000 ns at scale 2
                    // gives 8,000,000. A zero scale skips the division, keeping the raw elapsed
                    // time, and onFrame receives true.
                    if (scale != 0.0f) {
                        playTime = MathUtils.roundToLong(playTime.toDouble() / scale)
                    }
                    transition.setPlayTimeNanos(playTime)
                    transition.onFrame(playTime, scale == 0.0f)
                }
                return Unit
            }
        }
    }
}
