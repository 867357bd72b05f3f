/*
 * Stores seven values and, when invoked with a Composer, replays them as a
 * UiComposablesKt.PlaceholderImage call, returning Unit. Only gapSize is transformed: it gets bit
 * 0 set, goes through updateChangedFlags and becomes the last argument.
 */
package ui.wrappers2;

import androidx.compose.runtime.Composer;
import app.store.ComposeHelpers;
import app.ui.compose8.UiComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class SliderInvoker implements Function2 {
    public final float progress;
    public final int startPadding;
    public final int gapSize;
    public final Object content;
    /**
     * Boxed Float, so it can be null; it is forwarded without a check.
     */
    public final Float stepValue;
    public final int endPadding;
    public final Modifier style;

    public SliderInvoker(Modifier modifier2, Object object, float f, Float f2, int n, int n2, int n3) {
        this.style = modifier2;
        this.content = object;
        this.progress = f;
        this.stepValue = f2;
        this.startPadding = n;
        this.endPadding = n2;
        this.gapSize = n3;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        Modifier modifier2 = this.style;
        Object object3 = this.content;
        float f = this.progress;
        Float f2 = this.stepValue;
        int n = this.startPadding;
        int n2 = this.endPadding;
        // A gapSize of 4 enters updateChangedFlags as 5, and a gapSize of 5 stays 5.
        object = ComposeHelpers.updateChangedFlags(this.gapSize | 1);
        UiComposablesKt.PlaceholderImage(modifier2, object3, f, f2, n, n2, composer, (int)object);
        return Unit.INSTANCE;
    }
}
