/*
 * Captures the arguments of one a1_2.t call so it can run later as a Function2 that receives the
 * Composer; invoke forwards the stored values in constructor order and returns Unit.INSTANCE.
 */
package app.actions;

import app.util5.DurationOptionsState;

import androidx.glance.appwidget.protobuf.a1_2;

import interaction.InteractionSourceHolder;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LayoutInvoker implements Function2 {
    public final DurationOptionsState params;
    public final boolean isEnabled;
    public final InteractionSourceHolder interactionSource;
    public final boolean focusable;
    public final long size;
    public final float elevation;
    public final Modifier modifier;
    /**
     * invoke sets bit 0 before passing these through ComposeHelpers.updateChangedFlags, so 4
     * becomes 5 and 5 stays 5.
     */
    public final int changedFlags;

    public LayoutInvoker(DurationOptionsState durationOptionsState, boolean bl, InteractionSourceHolder interactionSourceHolder, boolean bl2, long l, float f, Modifier modifier2, int n) {
        this.params = durationOptionsState;
        this.isEnabled = bl;
        this.interactionSource = interactionSourceHolder;
        this.focusable = bl2;
        this.size = l;
        this.elevation = f;
        this.modifier = modifier2;
        this.changedFlags = n;
    }

    /**
     * The first parameter must be a Composer; the flags come from the stored field rather than
     * from the second parameter.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int n2 = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
        a1_2.t(this.params, this.isEnabled, this.interactionSource, this.focusable, this.size, this.elevation, this.modifier, composer, n2);
        return Unit.INSTANCE;
    }
}
