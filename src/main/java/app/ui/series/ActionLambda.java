/*
 * Replays one of two composable calls with three stored arguments and two bit masks. kind 0 goes
 * to PinnedListScreens.ActionRow; 1 and every other value go to
 * PlayerScreenKt.showCloseBarWithState with identical arguments. The Composer arrives as invoke's
 * first argument, and the second is unboxed but unused. arg0 | 1 passes through
 * ComposeHelpers.withChangedBits, while arg1 is forwarded raw.
 */
package app.ui.series;

import app.player.ui2.PlayerScreenKt;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    public final int kind;
    public final Function0 onStart;
    public final Function0 onEnd;
    public final boolean enabled;
    /**
     * Changed-bits mask; invoke sets bit 0 before ComposeHelpers.withChangedBits, so 2 is sent as
     * 3.
     */
    public final int arg0;
    /**
     * Second mask, forwarded unchanged as the last argument of either target.
     */
    public final int arg1;

    /**
     * kind is the last parameter although it is the first field; the two Function0 values and the
     * flag keep their order into both targets.
     */
    public ActionLambda(Function0 onStart, Function0 onEnd, boolean enabled, int arg0, int arg1, int kind) {
        this.kind = kind;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.enabled = enabled;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.kind) {
            case 0:
                Function0 function0 = this.onStart;
                Function0 function02 = this.onEnd;
                boolean z = this.enabled;
                int i2 = this.arg0;
                int i3 = this.arg1;
                Composer composer = (Composer) arg0;
                ((Number) arg1).intValue();
                PinnedListScreens.ActionRow(function0, function02, z, composer, ComposeHelpers.withChangedBits(i2 | 1), i3);
                return Unit.INSTANCE;
            case 1:
                Function0 function03 = this.onStart;
                Function0 function04 = this.onEnd;
                boolean z2 = this.enabled;
                int i4 = this.arg0;
                int i5 = this.arg1;
                Composer composer2 = (Composer) arg0;
                ((Number) arg1).intValue();
                PlayerScreenKt.showCloseBarWithState(function03, function04, z2, composer2, ComposeHelpers.withChangedBits(i4 | 1), i5);
                return Unit.INSTANCE;
            // Same call as case 1, so kind 2 or any larger value behaves exactly like kind 1.
            default:
                Function0 function05 = this.onStart;
                Function0 function06 = this.onEnd;
                boolean z3 = this.enabled;
                int i6 = this.arg0;
                int i7 = this.arg1;
                Composer composer3 = (Composer) arg0;
                ((Number) arg1).intValue();
                PlayerScreenKt.showCloseBarWithState(function05, function06, z3, composer3, ComposeHelpers.withChangedBits(i6 | 1), i7);
                return Unit.INSTANCE;
        }
    }
}
