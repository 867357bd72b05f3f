/*
 * Relays billing callbacks to the held emitter: details and plain results succeed only on code 0
 * and otherwise fail with a BillingException, while purchase lists are emitted whatever their
 * code.
 */
package app.billing

import app.util.optional.Empty
import app.util.optional.Success
import kotlin.collections.firstOrNull

class BillingResultAdapter(
  @JvmField val emitter: uw.a,
  @JvmField val kind: Int
) {

  fun handleDetailsResult(billingResult: dh.g_2, detailsResult: a20.q_2) {
    if (billingResult.a == 0) {
      emitter.onSuccess(detailsResult.a)
    } else {
      emitter.onError(
        BillingException("Billing error (responseCode=${billingResult.a}): ${billingResult.c}")
      )
    }
  }

  fun handlePurchasesList(billingResult: dh.g_2, purchases: List<*>) {
    when (kind) {
      // Kind 1 emits only the first purchase as Success, or Empty for an empty list; e.g. three
      // purchases give Success of the first.
      1 -> {
        val first = purchases.firstOrNull()
        val purchase = if (first != null) Success(first) else Empty
        emitter.onSuccess(purchase)
      }
      else -> emitter.onSuccess(purchases)
    }
  }

  fun handleBillingResult(billingResult: dh.g_2) {
    if (billingResult.a == 0) {
      emitter.onSuccess("")
    } else {
      emitter.onError(BillingException(billingResult.c))
    }
  }
}
