package app.serialization;

import app.zenmetro.NamedEntry;

/**
 * Named entry exposed as a shared constant, keyed by its uppercase subscription string. Every
 * instance equals every other and hashes to the same constant, and toString returns a camel-case
 * label that differs from the stored key.
 */
public final class GoogleYearlyTrial14999Offer extends NamedEntry {
    public static final GoogleYearlyTrial14999Offer GOOGLE_YEARLY_TRIAL_14999 = new GoogleYearlyTrial14999Offer("GOOGLE_SUBSCRIPTION_YEARLY_TRIAL_14999");

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoogleYearlyTrial14999Offer)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1468503119;
    }

    @Override
    public final String toString() {
        return "GoogleSubscriptionYearlyTrial14999";
    }

    public GoogleYearlyTrial14999Offer(String str) {
        super(str);
    }
}
