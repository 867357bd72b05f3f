/*
 * Stateless class used as the Companion instance of SubscriptionProduct.
 */
package billing;

public final class SubscriptionHelper {


    public SubscriptionHelper() {
    }
}
