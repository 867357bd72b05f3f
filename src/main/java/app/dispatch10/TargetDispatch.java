/*
 * Defers a static b_2 call on the captured b_2 instance. invoke() returns b_2.a(target) for
 * selector 0 and b_2.b(target) for every other selector.
 */
package app.dispatch10;

import kotlin.jvm.functions.Function0;

public final class TargetDispatch
implements Function0 {
    public final int selector;
    public final bo.app.b_2 target;

    public TargetDispatch(bo.app.b_2 target, int n) {
        this.selector = n;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            default: {
                return bo.app.b_2.b(this.target);
            }
            case 0: 
        }
        return bo.app.b_2.a(this.target);
    }
}
