/*
 * Captures every argument of one TopBarScreen call and replays it when invoked with a composer,
 * returning Unit.a. The incoming changed value is read and discarded. flagsA with its low bit
 * forced on and flagsB go through h1.h_2.J, while flagsC is passed directly.
 */
package app.lambdas4;

import app.factory.Factory3;
import app.quavevia.continuation.z_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final int flagsA;
    public final int flagsB;
    public final int flagsC;

    public final y1.r_2 modifier;

    public final z_2 state;

    public final String title;

    /**
     * minValue, maxValue, step and initial are nullable Integers forwarded as they are, so a null
     * here reaches TopBarScreen as null.
     */
    public final Integer minValue;

    public final Integer maxValue;

    public final Integer step;

    public final Integer initial;

    public final Function0 onClick;

    public final DurationOptionsState type;

    public final boolean enabled;

    public final Function0 onAction;

    public final Function2 content;

    public final boolean showsBadge;

    public final Function2 footer;

    public final Factory3 scope;

    public final Function1 onChange;

    /**
     * Parameter order differs from field declaration order but matches the TopBarScreen call;
     * callers must follow this list.
     */
    public ScreenContentLambda(y1.r_2 modifier, z_2 state, String title, Integer minValue, Integer maxValue, Integer step, Integer initial, Function0 onClick, DurationOptionsState type, boolean enabled, Function0 onAction, Function2 content, boolean showsBadge, Function2 footer, Factory3 scope, Function1 onChange, int flagsA, int flagsB, int flagsC) {
        this.modifier = modifier;
        this.state = state;
        this.title = title;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.step = step;
        this.initial = initial;
        this.onClick = onClick;
        this.type = type;
        this.enabled = enabled;
        this.onAction = onAction;
        this.content = content;
        this.showsBadge = showsBadge;
        this.footer = footer;
        this.scope = scope;
        this.onChange = onChange;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
        this.flagsC = flagsC;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        h1.n_2 composer = (h1.n_2) composerArg;
        ((Number) changedArg).intValue();
        // Many neighbouring parameters share a type: four Integers in a row, onClick and onAction,
        // content and footer, enabled and showsBadge. A swap would still compile, so this order
        // must track TopBarScreen's parameter list exactly.
        TopBarKt.TopBarScreen(this.modifier, this.state, this.title, this.minValue, this.maxValue, this.step, this.initial, this.onClick, this.type, this.enabled, this.onAction, this.content, this.showsBadge, this.footer, this.scope, this.onChange, composer, h1.h_2.J(this.flagsA | 1), h1.h_2.J(this.flagsB), this.flagsC);
        return Unit.a;
    }
}
