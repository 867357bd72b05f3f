/*
 * Single shared plan entry named with the YEARLY_ANNIVERSARY product id and flags 0. Equality is
 * decided by class alone, so all instances are equal and hashCode returns a single constant
 * consistent with that.
 */
package billing;

import app.zenmetro.NamedEntry;

public final class YearlyAnniversaryPlan extends NamedEntry {
    public static final YearlyAnniversaryPlan INSTANCE = new YearlyAnniversaryPlan(SubscriptionProduct.YEARLY_ANNIVERSARY.getId(), 0);

    public YearlyAnniversaryPlan(String str, int flags) {
        super(str, flags);
    }

    public boolean equals(Object object) {
        return this == object || (object instanceof YearlyAnniversaryPlan);
    }

    public int hashCode() {
        return 362954639;
    }

    public String toString() {
        return "YearlyAnniversary";
    }
}
