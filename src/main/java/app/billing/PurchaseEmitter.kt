/*
 * On subscription, registers a PurchaseEmitter2 wrapping the emitter as a listener on the billing
 * wrapper.
 */
package app.billing

import reactive.OnSubscribe

import reactivesingle.Emitter

class PurchaseEmitter(
    val manager: BillingManager2,
    val kind: Int,
) : OnSubscribe {
    override fun subscribe(emitter: Emitter) {
        when (kind) {
            0 -> {
                val listener = PurchaseEmitter2(emitter, 1)
                manager.billingClientWrapper.addListener(listener)
            }
            else -> try {
                val listener = PurchaseEmitter2(emitter, 2)
                manager.billingClientWrapper.addListener(listener)
            } catch (e: Exception) {
                emitter.onError(BillingException(cause = e))
            }
        }
    }
}
