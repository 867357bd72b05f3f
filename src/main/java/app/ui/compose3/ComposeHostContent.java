/*
 * Compose restart lambda that calls SliderKt.Slider again with the seven values captured at
 * construction, using the Composer from its first parameter. The flags passed on are the stored
 * flags with bit 1 set, run through ComposeHelpers.updateChangedFlags. The stored values go out in
 * the same order the constructor takes them.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;
import app.store.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ComposeHostContent implements Function2 {
    public final Modifier modifier;
    public final float minValue;
    public final float maxValue;
    public final Function1 onLeft;
    public final Function1 onRight;
    public final boolean enabled;
    public final boolean visible;
    public final int flags;

    public ComposeHostContent(Modifier modifier, float minValue, float maxValue, Function1 onLeft,
                              Function1 onRight, boolean enabled, boolean visible, int flags) {
        this.modifier = modifier;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.onLeft = onLeft;
        this.onRight = onRight;
        this.enabled = enabled;
        this.visible = visible;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // OR-ing 1 always sets the low bit: stored flags 6 become 7 and stored flags 7 stay 7, and
        // then updateChangedFlags adjusts the result.
        int flags = ComposeHelpers.updateChangedFlags(this.flags | 1);
        Modifier modifier = this.modifier;
        float minValue = this.minValue;
        float maxValue = this.maxValue;
        Function1 onLeft = this.onLeft;
        Function1 onRight = this.onRight;
        boolean enabled = this.enabled;
        boolean visible = this.visible;
        SliderKt.Slider(modifier, minValue, maxValue, onLeft, onRight, enabled, visible,
                (Composer) obj, flags);
        return Unit.INSTANCE;
    }
}
