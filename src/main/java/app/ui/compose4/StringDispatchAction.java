/*
 * Defers a callback with the id of a captured IdentifiedItem, acting as a no-argument Kotlin
 * function that returns Unit.
 */
package app.ui.compose4;

import items.IdentifiedItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringDispatchAction implements Function0 {
    public final int index;
    public final Function1 callback;
    public final IdentifiedItem source;

    public StringDispatchAction(Function1 callback, IdentifiedItem source, int index) {
        this.index = index;
        this.callback = callback;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every index takes the same path. source.id is read when invoke runs and passed to
        // callback, and a null source throws NullPointerException here.
        switch (this.index) {
            case 0:
                String itemId = this.source.id;
                this.callback.invoke(itemId);
                return Unit.INSTANCE;
            default:
                String id = this.source.id;
                this.callback.invoke(id);
                return Unit.INSTANCE;
        }
    }
}
