/*
 * Defers an r2_2 call over a list. invoke() passes the processor and the items to r2_2.a for
 * selector 0 and to r2_2.b for any other selector.
 */
package app.dispatch10;

import app.core2.r2_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ListDispatch
implements Function0 {
    public final int selector;
    public final r2_2 processor;
    public final List items;

    /**
     * The constructor requires an ArrayList but stores it as a List. The assignment keeps a
     * reference rather than a copy, so changes made to the list after construction are seen when
     * invoke() runs.
     */
    public ListDispatch(r2_2 processor, ArrayList items, int n) {
        this.selector = n;
        this.processor = processor;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            default: {
                return r2_2.b(this.processor, this.items);
            }
            case 0: 
        }
        return r2_2.a(this.processor, this.items);
    }
}
