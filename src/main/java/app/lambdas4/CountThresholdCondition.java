/*
 * Function0 that reads the e.b and e.c counters of a z_2 on every call and returns, by kind, a
 * Boolean or a Float. Kind 0 compares e.b with the limit, kind 1 tests whether either counter has
 * gone past its allowance, and other kinds give a fraction.
 */
package app.lambdas4;

import app.quavevia.continuation.z_2;
import kotlin.jvm.functions.Function0;

public final class CountThresholdCondition implements Function0 {
    public final int kind;
    public final Integer limit;
    public final z_2 counter;

    public CountThresholdCondition(Integer limit, z_2 counter, int kind) {
        this.kind = kind;
        this.limit = limit;
        this.counter = counter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Float fraction;
        boolean hasItems;
        switch (this.kind) {
            case 0:
                Integer threshold = this.limit;
                // A null limit always gives false. With limit 3, e.b at 4 gives true and e.b at 3
                // gives false.
                return Boolean.valueOf(threshold != null && this.counter.e.b.f() > threshold.intValue());
            case 1:
                Integer maxOffset = this.limit;
                z_2 listState = this.counter;
                // Without a limit, any positive e.b counts as true.
                if (maxOffset == null) {
                    if (listState.e.b.f() > 0) {
                        hasItems = true;
                    } else {
                        hasItems = false;
                    }
                    return Boolean.valueOf(hasItems);
                }
                // False only when e.b is 0 and e.c is within the limit. With limit 50, e.c 40
                // gives false and e.c 60 gives true; any nonzero e.b gives true.
                if (listState.e.b.f() == 0 && listState.e.c.f() <= maxOffset.intValue()) {
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
            default:
                Integer total = this.limit;
                z_2 state = this.counter;
                // With a positive total and e.b at 0, e.c divided by total goes to cy.p_2.c with
                // bounds 0 and 1; for example, 30/120 gives 0.25. A nonzero e.b gives 1. A null or
                // non-positive total never divides and gives 0 or 1 from e.b alone.
                if (total != null && total.intValue() > 0) {
                    if (state.e.b.f() == 0) {
                        fraction = Float.valueOf(cy.p_2.c((float) state.e.c.f() / total.intValue(), 0.0f, 1.0f));
                    } else {
                        fraction = Float.valueOf(1.0f);
                    }
                } else {
                    fraction = Float.valueOf(0.0f);
                    if (state.e.b.f() > 0) {
                        fraction = Float.valueOf(1.0f);
                    }
                }
                return fraction;
        }
    }
}
