/*
 * Captures a modifier, two floats, a brush and a color, and hands them to ResolveHelper.offset
 * when invoked with a Composer in its first argument. The second invoke argument is never read.
 */
package app.ui.compose6;

import androidx.compose.runtime.Composer;
import app.store.ComposeHelpers;

import androidx.compose.ui.graphics.Brush;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u20.ResolveHelper;

import androidx.compose.ui.Modifier;

public final class DrawForwardLambda implements Function2 {
    public final float x;
    public final float y;
    public final Brush brush;
    public final long color;
    public final Modifier modifier;

    public DrawForwardLambda(Modifier modifier, float x, float y, Brush brush, long color, int changed) {
        this.modifier = modifier;
        this.x = x;
        this.y = y;
        this.brush = brush;
        this.color = color;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object state, Object input) {
        Composer composer = (Composer) state;
        // The flags are derived from the constant 1 rather than from any captured value, so every
        // invocation passes the same changed flags.
        int changedFlags = ComposeHelpers.updateChangedFlags(1);
        ResolveHelper.offset(this.modifier, this.x, this.y, this.brush, this.color, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
