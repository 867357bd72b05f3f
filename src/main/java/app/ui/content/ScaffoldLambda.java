/*
 * Closure whose behaviour is fixed by the constructor through mode: modes 0 and 1 call
 * NavControllerHelper.showColoredText with text, colors and enabled, and mode 2 calls
 * SortRenderer.render with the same values. Only mode 0 reads the changed value passed to invoke
 * and can skip the call.
 */
package app.ui.content;

import androidx.compose.ui.Modifier;
import app.store.ComposeHelpers;

import app.ui.sort.SortRenderer;
import app.util7.NavControllerHelper;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScaffoldLambda implements Function2 {
    public final Modifier colors;

    public final String text;

    public final boolean enabled;

    public final int mode;

    /**
     * The int argument is never stored; this parameter order, text first and colors third, is what
     * selects mode 2.
     */
    public ScaffoldLambda(final String text, final boolean enabled, final Modifier colors, int ignored) {
        this.mode = 2;
        this.text = text;
        this.enabled = enabled;
        this.colors = colors;
    }

    public ScaffoldLambda(final Modifier colors, final String text, final boolean enabled) {
        this.mode = 0;
        this.colors = colors;
        this.text = text;
        this.enabled = enabled;
    }

    /**
     * The unused int is the only thing that separates this mode 1 constructor from the
     * three-argument mode 0 one.
     */
    public ScaffoldLambda(final Modifier colors, final String text, final boolean enabled, int ignored) {
        this.mode = 1;
        this.colors = colors;
        this.text = text;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final int mode = this.mode;
        final Composer composer = (Composer) composerArg;
        final Integer changedValue = (Integer) changedArg;
        switch (mode) {
            case 0:  {
                final int changed = changedValue;
                // shouldRun is false only when the low two bits equal 2: changed 2 gives false
                // with skip bit 0, changed 3 gives true with skip bit 1, changed 0 gives true with
                // skip bit 0.
                final boolean shouldRun = (changed & 0x3) != 0x2;
                final int skipBit = changed & 0x1;
                final Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(shouldRun, skipBit)) {
                    // When it runs, mode 0 passes 0 as the flags rather than the incoming changed
                    // value.
                    NavControllerHelper.showColoredText(0, composer, this.text, this.colors, this.enabled);
                } else {
                    org.quasania.android.R();
                }
                return Unit.INSTANCE;
            }
            case 1:  {
                // Modes 1 and 2 ignore the incoming changed value and always pass ComposeHelpers.updateChangedFlags(1).
                NavControllerHelper.showColoredText(ComposeHelpers.updateChangedFlags(1), composer, this.text, this.colors, this.enabled);
                return Unit.INSTANCE;
            }
            default:  {
                SortRenderer.render(ComposeHelpers.updateChangedFlags(1), composer, this.text, this.colors, this.enabled);
                return Unit.INSTANCE;
            }
        }
    }
}
