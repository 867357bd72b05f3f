/*
 * Bundles the use cases, billing manager and analytics logger that SubscriptionFlow reads through
 * its context, together with one disposable container made per instance.
 */
package app.subscription

import app.analytics.BillingManagerLogger
import app.billing.BillingManager2
import app.usecase2.MarkAllContentAvailableUseCase
import app.usecase2.UserPreferenceChangeUseCase
import disposables.DisposableContainer

/**
 * Holds the dependencies used by [SubscriptionFlow].
 */
class SubscriptionDeps(
    val subscribeUser: MarkAllContentAvailableUseCase,
    val isUserSubscribed: UserPreferenceChangeUseCase,
    val billingManager: BillingManager2,
    val analyticsManager: BillingManagerLogger
) {
    /**
     * Created once per SubscriptionDeps, so every SubscriptionFlow built from the same deps,
     * including the action 1 flow that action 0 creates, sees this same container.
     */
    val purchaseQueue = DisposableContainer()
}
