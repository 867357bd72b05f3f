/*
 * Forwards a captured ha_2 instance to a static call when invoke() runs. It uses r2_2.b for
 * selector 0, ve_2.a for 1 and ze_2.a for any other selector.
 */
package app.dispatch10;

import app.core2.ha_2;
import app.core2.r2_2;
import app.core2.ve_2;
import app.core2.ze_2;

import kotlin.jvm.functions.Function0;

public final class SourceDispatch
implements Function0 {
    public final int selector;
    public final ha_2 source;

    /**
     * The source is kept by reference and read only when invoke() is called, so its state at that
     * moment is what the target sees.
     */
    public SourceDispatch(ha_2 source, int n) {
        this.selector = n;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            default: {
                return ze_2.a(this.source);
            }
            case 1: {
                return ve_2.a(this.source);
            }
            case 0: 
        }
        return r2_2.b(this.source);
    }
}
