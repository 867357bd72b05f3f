/*
 * Function0 that reads the e.b and e.c counters of a z_2 on every call. Kind 0 returns a Float
 * fraction of limit; other kinds return an Integer bound derived from e.c.
 */
package app.lambdas4;

import app.store.h1_2;
import app.quavevia.continuation.z_2;
import kotlin.jvm.functions.Function0;

public final class ProgressFractionComputer implements Function0 {
    public final int kind;
    public final z_2 counter;

    public final int limit;

    public ProgressFractionComputer(z_2 counter, int limit, int kind) {
        this.kind = kind;
        this.counter = counter;
        this.limit = limit;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                z_2 state = this.counter;
                int index = state.e.b.f();
                int max = this.limit;
                int numerator;
                // Only while e.b is 0 does e.c drive the fraction. Otherwise the numerator equals
                // limit, so the result is 1. For example, e.c 25 with limit 100 gives 0.25 before
                // cy.p_2.c with bounds 0 and 1.
                if (index == 0) {
                    numerator = state.e.c.f();
                } else {
                    numerator = max;
                }
                return Float.valueOf(cy.p_2.c((float) numerator / max, 0.0f, 1.0f));
            default:
                z_2 listState = this.counter;
                h1_2 calls = listState.e.b;
                h1_2 total = listState.e.c;
                int callCount = calls.f();
                // An e.b of 0 returns e.c as is, and 1 returns e.c plus limit (40 + 100 = 140).
                // Any other value returns Integer.MAX_VALUE.
                if (callCount == 0) {
                    return Integer.valueOf(total.f());
                }
                if (callCount != 1) {
                    return Integer.MAX_VALUE;
                }
                return Integer.valueOf(total.f() + this.limit);
        }
    }
}
