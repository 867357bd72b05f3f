/*
 * Compose content lambda for a resend-code row, holding a modifier, two click callbacks and two
 * flags. Variant 0 calls ResendCodeSection. Any other value passes the same five values, in the
 * same order, to a1_2.a. Both branches ignore the incoming int and pass updateChangedFlags(1).
 */
package app.ui.compose2;

import androidx.glance.appwidget.protobuf.a1_2;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleRowLambda implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;
    /**
     * Forwarded as the fourth argument, with isLoading as the fifth. Both are boolean, so the
     * compiler would not catch them swapped at a call site.
     */
    public final boolean isEnabled;
    public final boolean isLoading;

    /**
     * The last int sets the variant. The other values are stored unchanged and forwarded in
     * constructor order.
     */
    public ToggleRowLambda(Modifier modifier2, Function0 function0, Function0 function02, boolean z, boolean z2, int i, int i2) {
        this.variant = i2;
        this.modifier = modifier2;
        this.onPrimaryClick = function0;
        this.onSecondaryClick = function02;
        this.isEnabled = z;
        this.isLoading = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                module.ComposeHelpers.ResendCodeSection(this.modifier, this.onPrimaryClick, this.onSecondaryClick, this.isEnabled, this.isLoading, composer, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                a1_2.a(this.modifier, this.onPrimaryClick, this.onSecondaryClick, this.isEnabled, this.isLoading, composer2, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
