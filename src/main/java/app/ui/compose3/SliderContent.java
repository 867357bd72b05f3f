/*
 * Compose content lambda for a slider, invoked with the current float value, a Composer and change
 * flags. It picks the value to show and builds a full-width modifier of thumb height. It remembers
 * three objects in a fixed slot order: a layout lambda, the value-change dispatcher and the finish
 * callback. These go to SliderComponent.Slider over the range 0 to 1, together with thumb and
 * track composable lambdas built from the interaction source, the colors and the enabled state.
 */
package app.ui.compose3;

import app.favorites.SliderColors;
import app.favorites.SliderComponent;

import app.functions2.DispatchLambda;

import app.compose.content.ComposableLambdaDispatcher;

import app.ranges.FloatRange;

import app.store.AnimatedFloat;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.store.MutableStateHolder;

import app.interaction.Collector;

import app.sizing.ModifierHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

import app.layouts.LayoutUtils;

import androidx.compose.ui.Modifier;

public final class SliderContent implements Function3 {
    public final Modifier modifier;
    public final Function1 onValueChange;
    public final float steps;
    public final boolean enabled;
    public final Function1 onValueChangeFinished;
    public final SliderColors colors;
    public final Collector interactionSource;
    public final MutableState isRtl;
    public final MutableStateHolder sliderState;

    public SliderContent(Modifier modifier, Function1 onValueChange, float steps,
                         boolean enabled, Function1 onValueChangeFinished,
                         SliderColors colors, Collector interactionSource,
                         MutableState isRtl, MutableStateHolder sliderState) {
        this.modifier = modifier;
        this.onValueChange = onValueChange;
        this.steps = steps;
        this.enabled = enabled;
        this.onValueChangeFinished = onValueChangeFinished;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.isRtl = isRtl;
        this.sliderState = sliderState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        float value = ((Float) obj).floatValue();
        Composer composer = (Composer) obj2;
        int flags = ((Integer) obj3).intValue();
        // When the caller's flags leave bits 4 and 2 both clear, the value's own change state is
        // recorded: bit 4 if composer.changed reports a change, otherwise bit 2. For example,
        // flags 0 with an unchanged value becomes 2.
        if ((flags & 6) == 0) {
            flags = ((Composer) composer).changed(value)
                    ? flags | 4 : flags | 2;
        }
        // The first argument is false only when flags & 19 equals 18, which means bits 16 and 2
        // are set and bit 1 is clear. Flags 2 masks to 2 and passes true.
        if (((Composer) composer).shouldExecute((flags & 19) != 18, flags & 1)) {
            boolean isRtl = (Boolean) this.isRtl.getValue();
            // When isRtl holds true, the incoming value is replaced by sliderState's current
            // float.
            if (isRtl) {
                value = ((AnimatedFloat) this.sliderState).getFloatValue();
            }
            float finalValue = value;
            Modifier thumbModifier = ModifierHelper.fillMaxWidth(this.modifier, 1.0f);
            // rememberedValue reads slots in call order, so the three remembered objects below
            // must keep this order on every recomposition.
            Object thumbRtl = ((Composer) composer).rememberedValue();
            Object composeEmptyKey = Composer.Companion.getEmpty();
            if (thumbRtl == composeEmptyKey) {
                thumbRtl = new ComposableLambdaDispatcher(24);
                ((Composer) composer).updateRememberedValue(thumbRtl);
            }
            Function3 resolvedThumb = (Function3) thumbRtl;
            Modifier thumbResolved = LayoutUtils.layout(thumbModifier, resolvedThumb);
            Modifier thumbSized = ModifierHelper.height(thumbResolved, SliderThumbKt.ThumbHeight);
            FloatRange range = new FloatRange(0.0f, 1.0f);
            // The non-short-circuit | makes both changed calls run every time, which keeps the
            // composer's slot sequence fixed. A new DispatchLambda is remembered when
            // onValueChange or steps changed, or when the slot is still empty.
            boolean snapDirty = ((Composer) composer).changed(this.onValueChange)
                    | ((Composer) composer).changed(this.steps);
            Object dispatch = ((Composer) composer).rememberedValue();
            if (snapDirty || dispatch == composeEmptyKey) {
                dispatch = new DispatchLambda(this.onValueChange, this.steps,
                        this.sliderState);
                ((Composer) composer).updateRememberedValue(dispatch);
            }
            Function1 onValueChangeResolved = (Function1) dispatch;
            boolean finishedDirty = ((Composer) composer).changed(this.onValueChangeFinished)
                    | ((Composer) composer).changed(this.steps);
            Object onFinished = ((Composer) composer).rememberedValue();
            if (finishedDirty || onFinished == composeEmptyKey) {
                // A kind 0 ActionRunnable: when the drag finishes it calls onValueChangeFinished
                // with sliderState's value times steps, so 0.5 with steps 10 gives 5.0. It is
                // rebuilt when onValueChangeFinished or steps changed.
                onFinished = new ActionRunnable(this.onValueChangeFinished, this.steps,
                        this.sliderState, 0);
                ((Composer) composer).updateRememberedValue(onFinished);
            }
            Function0 onValueChangeFinishedCallback = (Function0) onFinished;
            Collector interactionSource = this.interactionSource;
            SliderColors colors = this.colors;
            boolean enabled = this.enabled;
            SliderComponent.Slider(finalValue, onValueChangeResolved, thumbSized, enabled,
                    onValueChangeFinishedCallback, colors, interactionSource,
                    ComposableLambdaKt.rememberComposableLambda(99290658, true, new ThumbContentLambda(this.interactionSource, this.colors,
                                    this.enabled, 0), composer, 0),
                    ComposableLambdaKt.rememberComposableLambda(-737504285, true, new SliderContentLambda(this.enabled, this.colors, 0), composer, 0),
                    range, composer, 907542528, 0);
        } else {
            ((Composer) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
