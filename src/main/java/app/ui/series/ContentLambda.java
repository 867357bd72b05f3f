/*
 * Replays one of three composables that take only an enabled flag. kinds 0 and 1 call
 * PinnedListScreens.AddButton, 2 calls ComposeFunctions.actionButton, and any other kind calls
 * PanelComposables.showPanel. Only kind 1 reads the incoming bits to decide whether to skip. The
 * others ignore those bits and send ComposeHelpers.withChangedBits(1).
 */
package app.ui.series;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

import app.actions.ComposeFunctions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.panel.PanelComposables;

public final class ContentLambda implements Function2 {
    public final int kind;
    public final boolean enabled;

    /**
     * The first int is ignored; kind comes from the second.
     */
    public ContentLambda(int unused, int kind, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
    }

    /**
     * Shortcut for kind 1, the only branch that runs the skip check.
     */
    public ContentLambda(boolean enabled) {
        this.kind = 1;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        int i = this.kind;
        Composer composer = (Composer) arg0;
        // Cast to Integer rather than Number, so a non-Integer second argument fails here for
        // every kind.
        Integer num = (Integer) arg1;
        switch (i) {
            case 0:
                num.intValue();
                PinnedListScreens.AddButton(ComposeHelpers.withChangedBits(1), composer, this.enabled);
                return Unit.INSTANCE;
            case 1:
                int intValue = num.intValue();
                // For an incoming 2 the flag is false and shouldExecute may skip; for 3 it is
                // true, and AddButton runs with changed bits 0.
                boolean z = (intValue & 3) != 2;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(z, intValue & 1)) {
                    PinnedListScreens.AddButton(0, composer, this.enabled);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                ComposeFunctions.actionButton(ComposeHelpers.withChangedBits(1), composer, this.enabled);
                return Unit.INSTANCE;
            default:
                num.intValue();
                PanelComposables.showPanel(ComposeHelpers.withChangedBits(1), composer, this.enabled);
                return Unit.INSTANCE;
        }
    }
}
