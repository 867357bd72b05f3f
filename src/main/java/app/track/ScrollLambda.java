/*
 * Composable callback that captures a modifier, a float value, change and change-end callbacks, a
 * float range and a flag. Each time it runs, it passes them to e_2.j together with the invoking
 * Composer.
 */
package app.track;

import app.ranges.FloatRange;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.bumptech.glide.e_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScrollLambda implements Function2 {
    public final Modifier modifier;
    public final float value;
    public final Function1 onChange;
    public final Function1 onChangeEnd;
    public final FloatRange range;
    public final boolean flag;

    /**
     * The trailing int is accepted but not stored.
     */
    public ScrollLambda(Modifier modifier, float f, Function1 function1, Function1 function12, FloatRange floatRange, boolean z, int i) {
        this.modifier = modifier;
        this.value = f;
        this.onChange = function1;
        this.onChangeEnd = function12;
        this.range = floatRange;
        this.flag = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The incoming change flags are ignored. updateChangedFlags(1) supplies a fixed value
        // instead, and Unit is returned.
        e_2.j(this.modifier, this.value, this.onChange, this.onChangeEnd, this.range, this.flag, (Composer) obj, ComposeHelpers.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
