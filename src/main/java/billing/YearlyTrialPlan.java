/*
 * Single shared plan entry named with the YEARLY_TRIAL product id and flags 0. Equality is by
 * class alone, so all instances are equal and share one constant hash code.
 */
package billing;

import app.zenmetro.NamedEntry;

public final class YearlyTrialPlan extends NamedEntry {
    public static final YearlyTrialPlan INSTANCE = new YearlyTrialPlan(SubscriptionProduct.YEARLY_TRIAL.getId(), 0);

    public YearlyTrialPlan(String str, int flags) {
        super(str, flags);
    }

    public boolean equals(Object object) {
        return this == object || (object instanceof YearlyTrialPlan);
    }

    public int hashCode() {
        return -613709227;
    }

    public String toString() {
        return "YearlyTrial";
    }
}
