/*
 * Single shared plan entry named with the YEARLY_19999 id and flags 0. Since equals tests only the
 * class, every instance is equal and all return the same fixed hash code.
 */
package billing;

import app.zenmetro.NamedEntry;

public final class Yearly19999Plan extends NamedEntry {
    public static final Yearly19999Plan INSTANCE = new Yearly19999Plan(SubscriptionProduct.YEARLY_19999.getId(), 0);

    public Yearly19999Plan(String str, int flags) {
        super(str, flags);
    }

    public boolean equals(Object object) {
        return this == object || (object instanceof Yearly19999Plan);
    }

    public int hashCode() {
        return -647777968;
    }

    public String toString() {
        return "Yearly19999";
    }
}
