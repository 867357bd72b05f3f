/*
 * Holds the arguments of one ScaffoldTopBar call and replays them when invoked as a composable
 * (composer, changed) function, returning Unit.a.
 */
package app.lambdas4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    /**
     * Forwarded through h1.h_2.J with its low bit forced to 1. It is passed in the slot after the
     * composer.
     */
    public final int paddingStart;

    /**
     * Passed unchanged as the final ScaffoldTopBar argument.
     */
    public final int paddingEnd;

    public final y1.r_2 modifier;

    public final String title;

    public final long timeMillis;

    public final DomainMapper state;

    public final Function0 onBack;

    public final Function0 onConfirm;

    public final r1.c_2 colors;

    public ContentLambda(y1.r_2 modifier, String title, long timeMillis, DomainMapper state, Function0 onBack, Function0 onConfirm, r1.c_2 colors, int paddingStart, int paddingEnd) {
        this.modifier = modifier;
        this.title = title;
        this.timeMillis = timeMillis;
        this.state = state;
        this.onBack = onBack;
        this.onConfirm = onConfirm;
        this.colors = colors;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        h1.n_2 composer = (h1.n_2) composerArg;
        ((Number) changedArg).intValue();
        // The incoming changed value is read but not used; the stored ints are forwarded instead.
        // Argument order must match ScaffoldTopBar exactly, since onBack and onConfirm share a
        // type and swapping them would still compile.
        TopBarKt.ScaffoldTopBar(this.modifier, this.title, this.timeMillis, this.state, this.onBack, this.onConfirm, this.colors, composer, h1.h_2.J(this.paddingStart | 1), this.paddingEnd);
        return Unit.a;
    }
}
