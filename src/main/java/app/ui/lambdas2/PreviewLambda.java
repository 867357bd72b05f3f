/*
 * Holds the arguments for the paywall Preview composable and calls it when Compose invokes this
 * function, so the same values are used each time the call runs again.
 */
package app.ui.lambdas2;

import androidx.compose.runtime.Composer;
import app.store.ComposeHelpers;
import app.ui.modifier.Alignment2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewLambda implements Function2 {
    public final int getHandleEvent;
    public final int getLength;
    public final Alignment2 length;
    public final float setValue;
    public final int substring;
    public final int trim;

    public PreviewLambda(int i, int i2, float f, Alignment2 alignment, int i3, int i4) {
        this.substring = i;
        this.trim = i2;
        this.setValue = f;
        this.length = alignment;
        this.getHandleEvent = i3;
        this.getLength = i4;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        // getHandleEvent is the stored changed mask; setting bit 0 turns 0 into 1 and 6 into 7,
        // for example, while the incoming mask is only unboxed.
        int $changed = ComposeHelpers.updateChangedFlags(this.getHandleEvent | 1);
        PaywallUiKt.Preview(this.substring, this.trim, this.setValue, this.length, $composer, $changed, this.getLength);
        return Unit.INSTANCE;
    }
}
