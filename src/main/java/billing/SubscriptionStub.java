/*
 * Stateless class used as the Companion instance of TrialPeriod.
 */
package billing;

public final class SubscriptionStub {
    public SubscriptionStub() {
    }
}
