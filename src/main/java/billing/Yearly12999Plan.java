/*
 * Single shared plan entry named with the YEARLY_12999 product id and flags 0. Equality depends on
 * class alone, so any two instances are equal, and hashCode returns one constant to match.
 */
package billing;

import app.zenmetro.NamedEntry;

public final class Yearly12999Plan extends NamedEntry {
    public static final Yearly12999Plan INSTANCE = new Yearly12999Plan(SubscriptionProduct.YEARLY_12999.getId(), 0);

    public Yearly12999Plan(String str, int flags) {
        super(str, flags);
    }

    public boolean equals(Object object) {
        return this == object || (object instanceof Yearly12999Plan);
    }

    public int hashCode() {
        return -647986505;
    }

    public String toString() {
        return "Yearly12999";
    }
}
