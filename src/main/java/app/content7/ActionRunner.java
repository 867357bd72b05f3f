/*
 * Wraps a one-argument action and a SearchItem into a no-argument callback that runs the action on
 * that item.
 */
package app.content7;

import app.search3.SearchItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionRunner implements Function0 {
    public final int variant;
    public final Function1 action;
    public final SearchItem item;

    public ActionRunner(Function1 function1, SearchItem searchItem, int n) {
        this.variant = n;
        this.action = function1;
        this.item = searchItem;
    }

    /**
     * Every variant value, including those outside 0 to 2, does the same thing: the action
     * receives the stored item and Unit is returned, so variant does not change behaviour.
     */
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                this.action.invoke(this.item);
                return Unit.INSTANCE;
            }
            case 1: {
                this.action.invoke(this.item);
                return Unit.INSTANCE;
            }
            case 2: {
                this.action.invoke(this.item);
                return Unit.INSTANCE;
            }
            default: {
                this.action.invoke(this.item);
                return Unit.INSTANCE;
            }
        }
    }
}
