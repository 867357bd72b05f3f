/*
 * Function0 that computes a Float from the e.c counter of a z_2, scaled by baseFraction. A loading
 * State and the isHidden flag are checked first on every call.
 */
package app.lambdas4;

import androidx.compose.runtime.State;
import app.quavevia.continuation.z_2;
import kotlin.jvm.functions.Function0;

public final class ProgressFractionProvider implements Function0 {
    public final boolean isHidden;

    public final float baseFraction;

    public final Integer limit;

    public final z_2 counter;

    public final float divisor;

    public final State loadingState;

    public ProgressFractionProvider(boolean isHidden, float baseFraction, Integer limit, z_2 counter, float divisor, State loadingState) {
        this.isHidden = isHidden;
        this.baseFraction = baseFraction;
        this.limit = limit;
        this.counter = counter;
        this.divisor = divisor;
        this.loadingState = loadingState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Float fraction;
        // Loading wins over everything: while it is true the result is 0, whatever isHidden is.
        if (((Boolean) this.loadingState.getValue()).booleanValue()) {
            fraction = Float.valueOf(0.0f);
        } else {
            float base = this.baseFraction;
            boolean hidden = this.isHidden;
            fraction = Float.valueOf(base);
            // When hidden, baseFraction is returned unscaled and the counter is not read.
            if (!hidden) {
                Integer total = this.limit;
                z_2 state = this.counter;
                // With no limit, e.c is divided by divisor; with a positive limit it is divided by
                // the limit. For example, base 0.5, e.c 30 and limit 60 give 0.25. A zero or
                // negative limit gives 0 instead of dividing.
                if (total == null) {
                    fraction = Float.valueOf(base * (state.e.c.f() / this.divisor));
                } else if (total.intValue() > 0) {
                    fraction = Float.valueOf(base * ((float) state.e.c.f() / total.intValue()));
                } else {
                    fraction = Float.valueOf(0.0f);
                }
            }
        }
        return fraction;
    }
}
