/*
 * Composable wrapper around NavigationIcon with two modes fixed by the chosen constructor. The
 * two-argument form (kind 0) draws the icon only when a click handler is present and honours
 * skipping. The three-argument form (kind 1) always calls it.
 */
package app.lambdas4;

import app.store.ComposeHelpers;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OptionalContentLambda implements Function2 {
    public final int kind;
    public final Function0 content;
    public final DomainMapper state;

    public OptionalContentLambda(Function0 content, DomainMapper state) {
        this.kind = 0;
        this.content = content;
        this.state = state;
    }

    public OptionalContentLambda(DomainMapper state, Function0 content, int flags) {
        this.kind = 1;
        this.state = state;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.kind) {
            case 0:
                int intValue = ((Number) changedArg).intValue();
                Composer composerImpl = (Composer) composer;
                // Low two bits equal to 2 mean the caller reports no change, allowing the body to
                // be skipped.
                if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Function0 onClick = this.content;
                    // With no handler an empty replace group is still opened and closed, so the
                    // slot table has the same shape either way. The two keys differ so the
                    // composer can tell the branches apart.
                    if (onClick == null) {
                        composerImpl.startReplaceGroup(-422545352);
                    } else {
                        composerImpl.startReplaceGroup(-422545351);
                        TopBarKt.NavigationIcon(this.state, onClick, composer, 0);
                    }
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.a;
            default:
                ((Number) changedArg).intValue();
                // Kind 1 does no skip check and passes updateChangedFlags(1) rather than the
                // incoming changed value.
                TopBarKt.NavigationIcon(this.state, this.content, composer, ComposeHelpers.updateChangedFlags(1));
                return Unit.a;
        }
    }
}
