package app.serialization;

import app.zenmetro.NamedEntry;

/**
 * Named entry exposed as a shared constant, keyed by its uppercase subscription string. Every
 * instance equals every other and hashes to the same constant, and toString returns a camel-case
 * label that differs from the stored key.
 */
public final class GoogleMonthlyTrial1999Offer extends NamedEntry {
    public static final GoogleMonthlyTrial1999Offer GOOGLE_MONTHLY_TRIAL_1999 = new GoogleMonthlyTrial1999Offer("GOOGLE_SUBSCRIPTION_MONTHLY_TRIAL_1999");

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoogleMonthlyTrial1999Offer)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1816613016;
    }

    @Override
    public final String toString() {
        return "GoogleSubscriptionMonthlyTrial1999";
    }

    public GoogleMonthlyTrial1999Offer(String str) {
        super(str);
    }
}
