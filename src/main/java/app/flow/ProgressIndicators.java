/*
 * Draws an indeterminate circular progress spinner from one infinite transition. The transition
 * drives an integer step from 0 to 5, a base rotation from 0 to 286, and end and start angles from
 * 0 to 290 shaped by remembered keyframe lambdas. These animated values and a Stroke built from
 * the pixel stroke width go into a remembered ArcDrawLambda. That lambda is drawn on a canvas
 * sized to DefaultSize. drawIndicatorArc is a helper that draws an arc inset by half the stroke
 * width. The restart scope receives the resolved stroke width and track color.
 */
package app.flow;

import app.animation.AnimatedValue;
import app.animation.AnimationStateHolder;
import app.animation.Color;
import app.animation.Easings;
import app.animation.TweenSpecs;
import app.animation.VectorConverter;
import app.drawing.DrawScope;
import app.drawing.Stroke;
import app.easing.Easing;
import app.functions.IndexedLambda;
import app.functions.ModifierOps;
import app.graphics.ColorValue;
import app.interop.ContextLocals;
import app.layout.SizeModifiers;
import app.semantics.PointerInputHelper;
import androidx.compose.runtime.Composer;
import app.store.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import app.unit.Density;

import kotlin.jvm.functions.Function1;

public abstract class ProgressIndicators {
    public static final float DefaultSize;
    public static final Color DefaultColor;

    static {
        float defaultStrokeWidth = ProgressDefaults.strokeWidth;
        // DefaultSize 40 is the size later applied to the spinner's modifier.
        DefaultSize = 40;
        new Color(0.2F, 0.0F, 0.8F, 1.0F);
        new Color(0.4F, 0.0F, 1.0F, 1.0F);
        new Color(0.0F, 0.0F, 0.65F, 1.0F);
        new Color(0.1F, 0.0F, 0.45F, 1.0F);
        DefaultColor = new Color(0.4F, 0.0F, 0.2F, 1.0F);
    }

    public static final void indeterminateProgressIndicator(Modifier modifier, long color, float strokeWidth,
            long trackColor, int strokeCap, Composer composer, int changed, int defaultFlags) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-1119119072);
        // The color slot is always compared, giving 32 if changed or 16 otherwise, ORed with the
        // caller's own bits.
        int dirty = (composerImpl.changed(color) ? 32 : 16) | changed;
        // Bit 2 of defaultFlags means strokeWidth was not supplied; its slot is then set to 0x180
        // and the default width is used.
        int strokeWidthDefault = defaultFlags & 4;
        if (strokeWidthDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(strokeWidth) ? 256 : 128;
        }
        int dirtyAll = dirty | 0x2c00;
        float finalStrokeWidth;
        long finalTrackColor;
        // 9362 is 0x2493 minus one, so the body is skipped only when bit 0 is clear and each other
        // masked bit matches the mask.
        if (composerImpl.shouldExecute((dirtyAll & 0x2493) != 9362, dirtyAll & 1)) {
            composerImpl.startDefaults();
            int dirtyDefaults;
            // Skipping defaults leaves strokeWidth, trackColor and strokeCap exactly as passed.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                dirtyDefaults = dirtyAll & ~0xe000;
            } else {
                // In this branch trackColor and strokeCap are replaced by ColorValue.defaultValue
                // and 2 whatever was passed, while strokeWidth is replaced only when flagged as
                // defaulted.
                if (strokeWidthDefault != 0) {
                    strokeWidth = ProgressDefaults.strokeWidth;
                }
                trackColor = ColorValue.defaultValue;
                dirtyDefaults = dirtyAll & ~0xe000;
                strokeCap = 2;
            }
            composerImpl.endDefaults();
            Density density = (Density) composerImpl.consume(ContextLocals.localDensity);
            // The stroke width is converted to pixels with the current Density before the Stroke
            // is built.
            Stroke stroke = new Stroke(density.toPx(strokeWidth), 0.0F, strokeCap, 0, 26);
            AnimationStateHolder transition = TweenSpecs.rememberInfiniteTransition(null, composerImpl, 1);
            Integer initialStep = 0;
            Integer targetStep = 5;
            VectorConverter intConverter = TweenSpecs.intConverter;
            Easing linear = Easings.linear;
            // The integer step runs 0 to 5 on a linear tween(6660, …), and the base rotation runs
            // 0 to 286 on a linear tween(1332, …), both repeating forever.
            AnimatedValue currentRotation = TweenSpecs.animateValue(transition, initialStep, targetStep, intConverter,
                    TweenSpecs.infiniteRepeatable(TweenSpecs.tween(6660, 0, linear, 2), null, 0L, 6), null,
                    composerImpl, 33208, 16);
            AnimatedValue baseRotation = TweenSpecs.animateFloat(transition, 0.0F, 286.0F,
                    TweenSpecs.infiniteRepeatable(TweenSpecs.tween(1332, 0, linear, 2), null, 0L, 6), null,
                    composerImpl, 4536, 8);
            // Keyframe lambdas are created once and remembered in this slot order, so later passes
            // read the same objects back.
            Object headKeyframes = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (headKeyframes == empty) {
                headKeyframes = new IndexedLambda(23);
                composerImpl.updateRememberedValue(headKeyframes);
            }
            // End and start angles both span 0 to 290 but follow different remembered keyframe
            // lambdas.
            AnimatedValue endAngle = TweenSpecs.animateFloat(transition, 0.0F, 290.0F,
                    TweenSpecs.infiniteRepeatable(TweenSpecs.keyframes((Function1) headKeyframes), null, 0L, 6), null,
                    composerImpl, 4536, 8);
            Object tailKeyframes = composerImpl.rememberedValue();
            if (tailKeyframes == empty) {
                tailKeyframes = new IndexedLambda(24);
                composerImpl.updateRememberedValue(tailKeyframes);
            }
            AnimatedValue startAngle = TweenSpecs.animateFloat(transition, 0.0F, 290.0F,
                    TweenSpecs.infiniteRepeatable(TweenSpecs.keyframes((Function1) tailKeyframes), null, 0L, 6), null,
                    composerImpl, 4536, 8);
            // Semantics are added to the caller's modifier before it is sized to DefaultSize.
            Modifier sizedModifier = SizeModifiers.size(
                    PointerInputHelper.semantics(modifier, true, new IndexedLambda(4)), ProgressIndicators.DefaultSize);
            // The block is rebuilt when any animated value or the stroke changed, when the
            // stroke-width slot reads 256, or when the color slot reads 32. With color bits 0x10
            // and no 0x40 bit, color is not re-checked; (0x10 ^ 0x30) = 32 is not greater than 32.
            boolean invalid = composerImpl.changedInstance(stroke) | composerImpl.changed(currentRotation)
                    | composerImpl.changed(endAngle) | composerImpl.changed(startAngle)
                    | composerImpl.changed(baseRotation) | (dirtyDefaults & 0x380) == 256
                    | ((dirtyDefaults & 0x70 ^ 0x30) > 32 && composerImpl.changed(color)
                            || (dirtyDefaults & 0x30) == 32);
            Object drawBlock = composerImpl.rememberedValue();
            // Reusing the remembered block keeps the values that built it; the final values are
            // still set for the restart lambda.
            if (!invalid && drawBlock != empty) {
                finalTrackColor = trackColor;
                finalStrokeWidth = strokeWidth;
            } else {
                // Assigns finalTrackColor and finalStrokeWidth inline while building the new draw
                // block.
                ArcDrawLambda arcDrawLambda = new ArcDrawLambda(finalTrackColor = trackColor, stroke,
                        finalStrokeWidth = strokeWidth, color, currentRotation, endAngle, startAngle, baseRotation);
                composerImpl.updateRememberedValue(arcDrawLambda);
                drawBlock = arcDrawLambda;
            }
            ModifierOps.canvas(sizedModifier, (Function1) drawBlock, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
            finalTrackColor = trackColor;
            finalStrokeWidth = strokeWidth;
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart receives the resolved stroke width and track color, and strokeCap as
            // possibly overwritten in the defaults branch.
            scope.updateScope(new ProgressBarRecomposer(modifier, color, finalStrokeWidth, finalTrackColor, strokeCap,
                    changed, defaultFlags));
        }
    }

    /**
     * Draws an arc inset by half the stroke so the stroke stays inside the bounds. For a width of
     * 100 and a stroke of 4, halfWidth is 2, and the arc sits at (2, 2) with a 96 × 96 size.
     */
    public static final void drawIndicatorArc(DrawScope drawScope, float startAngle, float sweep, long color,
            Stroke stroke) {
        float width = stroke.width;
        float two = 2;
        float halfWidth = width / two;
        // Only the high 32 bits of the packed size are read, so the arc is a square based on that
        // one dimension.
        float diameter = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - two * halfWidth;
        // Offset and size are each packed as two floats into one long.
        DrawScope.drawArc(drawScope, color, startAngle, sweep,
                (long) Float.floatToRawIntBits(halfWidth) << 32 | Float.floatToRawIntBits(halfWidth) & 0xffffffffL,
                (long) Float.floatToRawIntBits(diameter) << 32 | Float.floatToRawIntBits(diameter) & 0xffffffffL,
                0.0F, stroke, 832);
    }
}
