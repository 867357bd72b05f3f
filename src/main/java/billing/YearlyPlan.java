/*
 * Single shared plan entry named with the YEARLY product id and flags 0. Equality is by class
 * alone, so all instances are equal and share one constant hash.
 */
package billing;

import app.zenmetro.NamedEntry;

public final class YearlyPlan extends NamedEntry {
    public static final YearlyPlan INSTANCE = new YearlyPlan(SubscriptionProduct.YEARLY.getId(), 0);

    public YearlyPlan(String str, int flags) {
        super(str, flags);
    }

    public boolean equals(Object object) {
        return this == object || (object instanceof YearlyPlan);
    }

    public int hashCode() {
        return -1348618943;
    }

    public String toString() {
        return "Yearly";
    }
}
