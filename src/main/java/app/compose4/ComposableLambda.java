/*
 * Wraps one of three player composables as a two-argument function that takes a Composer and an
 * Integer, so it can be called again later with the same captured arguments. The constructor
 * stores an item, four callbacks and a changed value, and kind picks the target: 0 calls
 * MiniPlayer, 1 calls PlayerOverlay, and any other value calls InterludeControls. Each call passes
 * the same arguments in the same order and differs only in the function it calls.
 */
package app.compose4;

import app.home.components.HomeComponents;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.ui.compose8.UiComposablesKt;
import app.ui.helpers.UiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import player.interlude.PlayerInterludeViewItem;

public final class ComposableLambda implements Function2 {
    /**
     * Chooses the branch in invoke; it is set once in the constructor and never changes, so one
     * instance always calls the same composable.
     */
    public final int kind;
    public final PlayerInterludeViewItem item;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function1 valueAction;
    public final Function0 thirdAction;
    /**
     * Flags captured when the lambda was built; each call reuses them instead of the flags passed
     * to invoke.
     */
    public final int changed;

    public ComposableLambda(PlayerInterludeViewItem item, Function0 firstAction, Function0 secondAction, Function1 valueAction, Function0 thirdAction, int changed, int kind) {
        this.kind = kind;
        this.item = item;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.valueAction = valueAction;
        this.thirdAction = thirdAction;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                // Bit 0 is always forced on before the flags are passed on, for example a captured
                // value of 4 becomes 5 and then goes through updateChangedFlags.
                int flags = this.changed | 1;
                int updatedFlags = ComposeHelpers.updateChangedFlags(flags);
                UiUtils.MiniPlayer(this.item, this.firstAction, this.secondAction, this.valueAction, this.thirdAction, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                int flags = this.changed | 1;
                int updatedFlags = ComposeHelpers.updateChangedFlags(flags);
                HomeComponents.PlayerOverlay(this.item, this.firstAction, this.secondAction, this.valueAction, this.thirdAction, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                int flags = this.changed | 1;
                int updatedFlags = ComposeHelpers.updateChangedFlags(flags);
                UiComposablesKt.InterludeControls(this.item, this.firstAction, this.secondAction, this.valueAction, this.thirdAction, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
