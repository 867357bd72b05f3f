/*
 * Function0 over an observable integer State. Kind 0 reports whether the value has reached limit;
 * other kinds return the value as a fraction of limit, coerced into 0 to 1.
 */
package app.lambdas4;

import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;

public final class CounterCondition implements Function0 {
    public final int limit;
    public final int kind;

    public final State counter;

    public CounterCondition(int limit, State counter, int kind) {
        this.kind = kind;
        this.limit = limit;
        this.counter = counter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Float fraction;
        switch (this.kind) {
            case 0:
                // Inclusive: value 5 with limit 5 gives true.
                if (((Number) this.counter.getValue()).intValue() >= this.limit) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            default:
                int max = this.limit;
                // A non-positive limit skips division and yields 1 for any positive value, else 0.
                // Otherwise 3 of 4 gives 0.75, and 6 of 4 is coerced down to 1.
                if (max <= 0) {
                    if (((Number) this.counter.getValue()).intValue() > 0) {
                        return Float.valueOf(1.0f);
                    }
                    return Float.valueOf(0.0f);
                }
                fraction = Float.valueOf(kotlin.ranges.RangesKt.coerceIn((float) ((Number) this.counter.getValue()).intValue() / max, 0.0f, 1.0f));
                return fraction;
        }
    }
}
