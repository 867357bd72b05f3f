/*
 * Single shared plan entry named with the YEARLY_14999 id and flags 0. Because equals checks only
 * the class, all instances are equal and share one constant hash code.
 */
package billing;

import app.zenmetro.NamedEntry;

public final class Yearly14999Plan extends NamedEntry {
    public static final Yearly14999Plan INSTANCE = new Yearly14999Plan(SubscriptionProduct.YEARLY_14999.getId(), 0);

    public Yearly14999Plan(String str, int flags) {
        super(str, flags);
    }

    public boolean equals(Object object) {
        return this == object || (object instanceof Yearly14999Plan);
    }

    public int hashCode() {
        return -647926923;
    }

    public String toString() {
        return "Yearly14999";
    }
}
