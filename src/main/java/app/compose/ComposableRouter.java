/*
 * Stores the arguments of a ModuleScreen.showContent call and replays it when invoked with a
 * Composer as its first argument. The caller picks kind, and the branches for kind 0, kind 1 and
 * every other value make the identical call. flagsA, with bit 0 forced on, goes through
 * updateChangedFlags, while flagsB is passed on unchanged as the final argument.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.module.ModuleScreen;
import app.navigation9.FragmentHost;
import app.navigation9.NodeBase;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.ui.layout.ClickHandler;
import androidx.compose.ui.Modifier;

public final class ComposableRouter implements Function2 {
    public final int kind;
    public final FragmentHost owner;
    public final NodeBase host;
    public final Modifier theme;
    public final ClickHandler state;
    public final Function1 onFirst;
    public final Function1 onSecond;
    public final Function1 onThird;
    public final Function1 onFourth;
    /**
     * Source of the change mask; for example, flagsA 8 is sent as 9 into updateChangedFlags.
     */
    public final int flagsA;
    /**
     * Passed to showContent as its last argument without any change.
     */
    public final int flagsB;

    public ComposableRouter(FragmentHost owner, NodeBase host, Modifier theme, ClickHandler state, Function1 onFirst, Function1 onSecond, Function1 onThird, Function1 onFourth, int flagsA, int flagsB, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.host = host;
        this.theme = theme;
        this.state = state;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object here, Object there) {
        // Any kind outside 0 and 1 falls to default, which makes the same call, so no value of
        // kind is rejected.
        switch (kind) {
            case 0: {
                // A ClassCastException follows if here is not a Composer.
                Composer composer = (Composer) here;
                int changedFlags = ComposeHelpers.updateChangedFlags(this.flagsA | 1);
                ModuleScreen.showContent(this.owner, this.host, this.theme, this.state, this.onFirst, this.onSecond, this.onThird, this.onFourth, composer, changedFlags, this.flagsB);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) here;
                int changedFlags = ComposeHelpers.updateChangedFlags(this.flagsA | 1);
                ModuleScreen.showContent(this.owner, this.host, this.theme, this.state, this.onFirst, this.onSecond, this.onThird, this.onFourth, composer, changedFlags, this.flagsB);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) here;
                int changedFlags = ComposeHelpers.updateChangedFlags(this.flagsA | 1);
                ModuleScreen.showContent(this.owner, this.host, this.theme, this.state, this.onFirst, this.onSecond, this.onThird, this.onFourth, composer, changedFlags, this.flagsB);
                return Unit.INSTANCE;
            }
        }
    }
}
