/*
 * Exposes billing operations as reactive chains. Every method except disconnect first calls
 * connect() on the wrapped client and orders its own deferred work after that connection:
 * acknowledging a purchase, querying purchases, narrowing the query to one model, or launching
 * checkout. The checkout and listener helpers read analyticsManager and billingClientWrapper from
 * this instance.
 */
package app.billing

import android.app.Activity

import adapters.FunctionAdapter

import billinganalytics.BillingManagerLogger
import billinganalytics.CheckoutScreen

import app.task2.SubscriptionPlan
import billingclient.SubscriptionPlanPurchase

import combiners.PairCombiner

import deferred.DeferredCall

import filters.ProductFilter

import org.quasania.presentation.analytics.CheckoutSource

import app.billing.PurchaseModel

import io.reactivex.rxjava3.core.Single

import reactivecompletable.ChainedCompletable
import reactivecompletable.DeferredCompletable
import reactivecompletable.SingleAfterCompletable

import reactivesingle.SingleDefer
import reactivesingle.SingleFlatMap

/**
 * A Google Play Billing Manager
 *
 */
class BillingManager2(
    val analyticsManager: BillingManagerLogger,
    val billingClientWrapper: BillingManager,
) {
    fun acknowledge(purchase: SubscriptionPlanPurchase): ChainedCompletable {
        val connection = billingClientWrapper.connect()
        val acknowledgement = DeferredCall(4, purchase, this)
        // connect() is called right away. The acknowledgement is chained with andThen, so it runs
        // only after the connection completable finishes.
        return connection.andThen(DeferredCompletable(acknowledgement, 0))
    }

    fun disconnect() {
        val wrapper = billingClientWrapper
        // The connection is ended only when the state is not Idle. A null client is skipped by the
        // safe call.
        if (wrapper.stateSubject.value != BillingState.Idle) {
            wrapper.billingClient?.endConnection()
        }
    }

    fun queryPurchases(list: List<*>): SingleAfterCompletable {
        val connection = billingClientWrapper.connect()
        val purchases = SingleDefer(DeferredCall(5, this, list), 0)
        val products = SingleDefer(BillingCallable(this, 3), 0)
        // Zips the purchase query with the BillingCallable kind-3 source. The result waits for
        // both to produce a value and combines them as a pair.
        val combined = Single.zip(purchases, products, FunctionAdapter(12, PairCombiner(3)))
        return SingleAfterCompletable(combined, connection)
    }

    fun queryPurchasesForId(id: PurchaseModel): SingleFlatMap {
        val purchases = queryPurchases(listOf(id.id))
        val filter = ProductFilter(3, id)
        // Narrows the combined result with a filter keyed on the given model. The query asks only
        // for that model's id.
        return SingleFlatMap(purchases, FunctionAdapter(11, filter), 0)
    }

    fun launchBillingFlow(
        activity: Activity,
        productDetails: SubscriptionPlan,
        source: CheckoutSource,
        screen: CheckoutScreen,
        hasTrial: Boolean,
    ): SingleFlatMap {
        val connection = billingClientWrapper.connect()
        val state = SingleDefer(BillingCallable(this, 0), 0)
        // The kind-0 source is subscribed after connect() completes. Its value is then passed to
        // CheckoutFlowFunction as the country code string.
        val connected = SingleAfterCompletable(state, connection)
        val checkout = CheckoutFlowFunction(this, activity, productDetails, source, screen, hasTrial)
        return SingleFlatMap(connected, FunctionAdapter(4, checkout), 0)
    }
    fun connectClient(): SingleAfterCompletable {
        val connection = billingClientWrapper.connect()
        val purchases = SingleDefer(BillingCallable(this, 4), 0)
        return SingleAfterCompletable(purchases, connection)
    }

}
