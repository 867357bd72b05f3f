/*
 * Runs as a two-step chain. Action 0 receives the subscribed flag and builds a billing connection
 * that subscribes and observes on the default scheduler. That connection is flat-mapped into a
 * second SubscriptionFlow with action 1, which shares the same deps. Action 1 turns the emitted
 * optional purchase into a SubscribeRequest and runs the subscribe use case, then attaches a
 * PurchaseTask for that purchase. Every guard that fails leaves the shared empty completion as the
 * result.
 */
package app.subscription

import adapters.FunctionAdapter
import app.util.optional.Optional2
import playbilling.StorePurchase
import products.ProductMapper
import reactive.EmptyCompletion
import reactive.FlatMapCompletion
import reactive.TaskCompletion
import schedulers.SchedulerProvider
import subscribe.SubscribeRequest
import tasks.PurchaseTask
import kotlinx.datetime.Instant as Timestamp

/**
 * Action 0 takes the subscription state and, for a user without a subscription, connects the
 * billing client and handles its purchases with action 1. Action 1 subscribes the user for the
 * product of the given purchase. Both complete right away when there is nothing to do.
 */
class SubscriptionFlow(
    val context: SubscriptionDeps,
    val action: Int,
) : Function1<Any?, Any> {

    override fun invoke(param: Any?): Any {
        // Stays the result when the user is already subscribed, the optional is empty, the
        // purchase lists no product, or the product id is unknown.
        var result: Any = EmptyCompletion.instance
        when (action) {
            0 -> {
                // Throws ClassCastException when param is not a Boolean; every action value other
                // than 0 takes the else branch.
                val isSubscribed = param as Boolean
                if (!isSubscribed) {
                    val connection = context.billingManager.connectClient()
                        .subscribeOnScheduler(SchedulerProvider.defaultScheduler())
                        .observeOnScheduler(SchedulerProvider.defaultScheduler())
                    // The continuation is a new flow with action 1 built on the same context, so
                    // both steps share one SubscriptionDeps.
                    result = FlatMapCompletion(6, connection, FunctionAdapter(8, SubscriptionFlow(context, 1)))
                }
                return result
            }
            else -> {
                val purchaseOp = param as Optional2<*>
                // An empty optional gives null here, which ends the flow with the empty
                // completion.
                val purchase = purchaseOp.getOrNull() as StorePurchase?
                if (purchase != null) {
                    // Only the first product id is used; any further ids on the purchase are
                    // ignored.
                    val productId = purchase.products.firstOrNull()
                    if (productId != null) {
                        val product = ProductMapper.fromProductId(productId)
                        if (product != null) {
                            val purchaseToken = purchase.purchaseToken
                            // The purchase time is read as epoch milliseconds from the purchase
                            // JSON and becomes the request's timestamp.
                            val purchaseTime = purchase.jsonObject.optLong("purchaseTime")
                            val subscription = context.subscribeUser.execute(
                                SubscribeRequest(product, purchaseToken, null, Timestamp.fromMillis(purchaseTime), null)
                            )
                            // The PurchaseTask gets the same deps and purchase that fed the
                            // subscribe request.
                            result = subscription.followedBy(
                                TaskCompletion(PurchaseTask(15, context, purchase), 0)
                            )
                        }
                    }
                }
                return result
            }
        }
    }
}
