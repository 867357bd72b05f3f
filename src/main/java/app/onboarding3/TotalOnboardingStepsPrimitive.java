/*
 * Singleton AccountApi whose getValue returns the boxed integer 4. Any two instances of the class
 * are equal and share one constant hash, so equality never depends on identity, and toString
 * returns a fixed label.
 */
package app.onboarding3;

import app.util.optional.AccountApi;

public final class TotalOnboardingStepsPrimitive implements AccountApi {
    public static final TotalOnboardingStepsPrimitive INSTANCE = new TotalOnboardingStepsPrimitive();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TotalOnboardingStepsPrimitive)) {
            return false;
        }
        return true;
    }

    @Override
    public final Object getValue() {
        return 4;
    }

    @Override
    public final int hashCode() {
        return -1097408951;
    }

    @Override
    public final String toString() {
        return "TotalOnboardingStepsInjectablePrimitive";
    }
}
