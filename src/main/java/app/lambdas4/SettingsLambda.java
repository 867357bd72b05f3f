/*
 * Composable wrapper that replays one StyledText call with the stored text, duration and enabled
 * flag, returning Unit.a.
 */
package app.lambdas4;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsLambda implements Function2 {
    public final long durationMillis;

    public final String text;

    public final boolean enabled;

    public SettingsLambda(int flags, long durationMillis, String text, boolean enabled) {
        this.durationMillis = durationMillis;
        this.text = text;
        this.enabled = enabled;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        h1.n_2 composer = (h1.n_2) composerArg;
        ((Number) changedArg).intValue();
        // The changed value passed on is always h1.h_2.J(1), regardless of the incoming argument.
        TopBarKt.StyledText(this.text, this.durationMillis, this.enabled, composer, h1.h_2.J(1));
        return Unit.a;
    }
}
