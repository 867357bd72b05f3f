/*
 * Builds one of several reactive sources for a BillingManager2, chosen by kind: sources over the
 * client wrapper, purchase emitters, or the connected stream from connectClient.
 */
package app.billing

import java.util.concurrent.Callable

import reactiveobservable.CreateSource

/**
 * Deferred source factory for [BillingManager2]; [kind] selects which source is built.
 */
class BillingCallable(
    val manager: BillingManager2,
    val kind: Int,
) : Callable<Any> {
    /**
     * A new source object is built on every call. Any kind not listed falls back to the same
     * source as kind 0.
     */
    override fun call(): Any {
        return with(manager) {
            when (kind) {
                0 -> CreateSource(2, BillingWrapperSource(billingClientWrapper, 3))
                1 -> connectClient()
                2 -> CreateSource(2, BillingWrapperSource(billingClientWrapper, 0))
                3 -> CreateSource(2, PurchaseEmitter(manager, 1))
                4 -> CreateSource(2, PurchaseEmitter(manager, 0))
                else -> CreateSource(2, BillingWrapperSource(billingClientWrapper, 3))
            }
        }
    }
}
