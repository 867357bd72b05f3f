/*
 * Binds an a0_2 instance to one of six static calls across c0_2, d0_2 and g0_2. The chosen call
 * runs when invoke() is called, and its result is returned.
 */
package app.dispatch10;

import kotlin.jvm.functions.Function0;

public final class ConfigDispatch
implements Function0 {
    public final int selector;
    public final bo.app.a0_2 config;

    public ConfigDispatch(bo.app.a0_2 config, int n) {
        this.selector = n;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        // Selector 0 falls through to c0_2.a below, and 1 to 4 have their own branches. Values
        // outside 0 to 4, such as 5, reach g0_2.b through the default branch.
        switch (this.selector) {
            default: {
                return bo.app.g0_2.b(this.config);
            }
            case 4: {
                return bo.app.g0_2.a(this.config);
            }
            case 3: {
                return bo.app.d0_2.c(this.config);
            }
            case 2: {
                return bo.app.d0_2.b(this.config);
            }
            case 1: {
                return bo.app.c0_2.b(this.config);
            }
            case 0: 
        }
        return bo.app.c0_2.a(this.config);
    }
}
