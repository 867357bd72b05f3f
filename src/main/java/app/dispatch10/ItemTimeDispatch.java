/*
 * Captures two ee_2 instances and a long. On invoke(), it passes them in the order first item,
 * delay, second item to q4.a when the selector is 0, or to z_2.a for any other selector.
 */
package app.dispatch10;

import app.core2.ee_2;
import app.core2.q4;

import kotlin.jvm.functions.Function0;

public final class ItemTimeDispatch
implements Function0 {
    public final int selector;
    public final ee_2 firstItem;
    public final long delay;
    public final ee_2 secondItem;

    /**
     * The constructor takes its arguments in the same order as the later call, so swapping
     * firstItem and secondItem here changes what the target receives.
     */
    public ItemTimeDispatch(ee_2 firstItem, long delay, ee_2 secondItem, int n) {
        this.selector = n;
        this.firstItem = firstItem;
        this.delay = delay;
        this.secondItem = secondItem;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            default: {
                return bo.app.z_2.a(this.firstItem, this.delay, this.secondItem);
            }
            case 0: 
        }
        return q4.a(this.firstItem, this.delay, this.secondItem);
    }
}
