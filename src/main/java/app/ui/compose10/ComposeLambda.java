/*
 * Composable callback that calls HorizontalDivider.renderDivider with the Modifier, long, float
 * and Padding captured at construction. invoke receives the Composer and an Integer flag value,
 * and returns Unit.
 */
package app.ui.compose10;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import layout.Padding;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.util6.HorizontalDivider;

public final class ComposeLambda implements Function2 {

    public final Modifier arg0;
    public final long arg1;
    public final float arg2;
    public final Padding arg3;
    /**
     * Passed unchanged as the last argument of renderDivider.
     */
    public final int lim;

    public ComposeLambda(Modifier arg0, long arg1, float arg2, Padding arg3, int idx, int lim) {
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        // idx is not kept
        this.lim = lim;
    }

    @Override
    public final Object invoke(Object _composer, Object _flags) {
        Composer composer = (Composer) _composer;
        ((Integer) _flags).getClass();
        // The incoming flags are only null-checked. The changed mask always comes from the fixed
        // value 1 through ComposeHelpers.updateChangedFlags.
        int changed = ComposeHelpers.updateChangedFlags(1);
        HorizontalDivider.renderDivider(arg0, arg1, arg2, arg3, composer, changed, lim);
        return Unit.INSTANCE;
    }
}
