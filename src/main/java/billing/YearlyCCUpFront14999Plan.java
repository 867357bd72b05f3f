/*
 * Single shared plan entry named with the YEARLY_CC_UPFRONT_14999 product id and flags 0. Equality
 * is decided by class alone, so all instances are equal, and hashCode returns one fixed constant
 * to stay consistent.
 */
package billing;

import app.zenmetro.NamedEntry;

public final class YearlyCCUpFront14999Plan extends NamedEntry {
    public static final YearlyCCUpFront14999Plan INSTANCE = new YearlyCCUpFront14999Plan(SubscriptionProduct.YEARLY_CC_UPFRONT_14999.getId(), 0);

    public YearlyCCUpFront14999Plan(String str, int flags) {
        super(str, flags);
    }

    public boolean equals(Object object) {
        return this == object || (object instanceof YearlyCCUpFront14999Plan);
    }

    public int hashCode() {
        return 669971593;
    }

    public String toString() {
        return "YearlyCCUpFront14999";
    }
}
