/*
 * Turns a list of items and an item action into a two-argument composable callback. The stored
 * mode picks which list composable is drawn with them.
 */
package app.callbacks3;

import app.carousel.ItemCarouselKt;
import app.store.ComposeHelpers;
import app.store.UiComposer;
import app.ui.compose8.UiComposablesKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModeDispatchFunction implements Function2 {
    public final int mode;
    public final Function1 action;
    public final ArrayList items;

    // The first argument is accepted but not used.
    public ModeDispatchFunction(int flags, int mode, ArrayList items, Function1 action) {
        this.mode = mode;
        this.action = action;
        this.items = items;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Mode 0 draws FilteredCardList and mode 1 draws ItemCarousel. Any other value falls to
        // ItemListOrSingle. Each branch casts the first argument to UiComposer, so any other type
        // fails with a ClassCastException. The changed argument is never read. Every branch passes
        // updateChangedFlags(1) instead, with the changed flag first and the composer second.
        switch (this.mode) {
            case 0:
                UiComposer composer$iv = (UiComposer) composer;
                int changed$iv = ComposeHelpers.updateChangedFlags(1);
                CardListKt.FilteredCardList(changed$iv, composer$iv, this.items, this.action);
                return Unit.INSTANCE;
            case 1:
                UiComposer composer$iv2 = (UiComposer) composer;
                int changed$iv2 = ComposeHelpers.updateChangedFlags(1);
                ItemCarouselKt.ItemCarousel(changed$iv2, composer$iv2, this.items, this.action);
                return Unit.INSTANCE;
            default:
                UiComposer composer$iv3 = (UiComposer) composer;
                int changed$iv3 = ComposeHelpers.updateChangedFlags(1);
                UiComposablesKt.ItemListOrSingle(changed$iv3, composer$iv3, this.items, this.action);
                return Unit.INSTANCE;
        }
    }
}
