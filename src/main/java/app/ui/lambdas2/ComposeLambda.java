/*
 * Defers drawing a button inside Compose. It stores two strings, a click action, a modifier and
 * two ints, and when the composer invokes it with a Composer and a change mask, it calls one of
 * two button functions with them. The selector picks the function, and the stored int gets its low
 * bit set before it is passed on as the changed flags.
 */
package app.ui.lambdas2;

import androidx.compose.runtime.Composer;
import app.store.ComposeHelpers;
import app.ui.compose7.ActionButtons;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    public final int action;
    public final String length;
    public final String setErrorFeedback;
    public final Function0 onClick;
    public final Modifier value;
    public final int weight;
    public final int getLength;

    /**
     * This constructor fixes the selector at 0, so instances built through it draw the paywall
     * Button.
     */
    public ComposeLambda(String str, Function0 function0, Modifier modifier, String str2, int i, int i2) {
        this.action = 0;
        this.setErrorFeedback = str;
        this.onClick = function0;
        this.value = modifier;
        this.length = str2;
        this.weight = i;
        this.getLength = i2;
    }

    @Override
    public Object invoke(Object pp, Object px) {
        switch (this.action) {
            case 0:
                Composer $composer = (Composer) pp;
                ((Integer) px).intValue();
                // The incoming change mask is unboxed but ignored; the stored weight with bit 0
                // set is used instead, so for example weight 6 becomes 7 and 7 stays 7.
                PaywallUiKt.Button(ComposeHelpers.updateChangedFlags(this.weight | 1), this.getLength, $composer, this.setErrorFeedback, this.length, this.onClick, this.value);
                return Unit.INSTANCE;
            case 1:
                Composer $composer2 = (Composer) pp;
                ((Integer) px).intValue();
                ActionButtons.actionButton(ComposeHelpers.updateChangedFlags(this.weight | 1), this.getLength, $composer2, this.setErrorFeedback, this.length, this.onClick, this.value);
                return Unit.INSTANCE;
            // Any selector other than 0 draws the same action button with identical arguments.
            default:
                Composer $composer3 = (Composer) pp;
                ((Integer) px).intValue();
                ActionButtons.actionButton(ComposeHelpers.updateChangedFlags(this.weight | 1), this.getLength, $composer3, this.setErrorFeedback, this.length, this.onClick, this.value);
                return Unit.INSTANCE;
        }
    }

    public ComposeLambda(Modifier modifier, String str, String str2, Function0 function0, int i, int i2, int i3) {
        this.action = i3;
        this.value = modifier;
        this.setErrorFeedback = str;
        this.length = str2;
        this.onClick = function0;
        this.weight = i;
        this.getLength = i2;
    }
}
