/*
 * Runs billing requests on the session's client and publishes purchase outcomes to the session's
 * state subject, which BillingStarter observes. f picks the request by kind: kinds 0 and 1 answer
 * through a PurchaseResultCallback, others through a BillingResultAdapter of kind 0.
 */
package app.billing

import com.google.android.gms.internal.play_billing.v0_2
import dr.j0_2
import fw.x_2

class PurchaseSource(
  @JvmField val session: BillingManager,
  @JvmField val kind: Int
) : x_2 {

  override fun f(emitter: uw.a) {
    when (kind) {
      0 -> {
        val client = requireClient()
        val callback = PurchaseResultCallback(emitter)
        // If g returns null, the callback is handed to y along with the result from k().
        if (dh.b_2.g(dh.v_2(0, client, callback), 30000L, v0_2(6, client, callback), client.h(), client.f()) == null) {
          client.y(callback, client.k(), 25, null)
        }
      }
      1 -> {
        val paramsBuilder = au.s_2()
        paramsBuilder.a = 1
        val params = au.s_2()
        params.a = paramsBuilder.a

        val client = requireClient()
        val callback = PurchaseResultCallback(emitter)
        try {
          client.n(dh.u_2(client, callback, params, 2), j0_2(5, client, callback), client.h())
        } catch (e: Exception) {
          // A throw while starting the request is caught and passed to z with the callback rather
          // than escaping f.
          client.z(callback, client.k(), 25, e)
        }
      }
      else -> {
        val client = requireClient()
        val callback = BillingResultAdapter(emitter, 0)
        // On a null from g, handleBillingResult gets the result from k() and calls onError unless
        // its code is 0.
        if (dh.b_2.g(dh.v_2(1, client, callback), 30000L, v0_2(7, client, callback), client.h(), client.f()) == null) {
          val result = client.k()
          client.t(25, 13, result)
          callback.handleBillingResult(result)
        }
      }
    }
  }

  fun handlePurchasesResult(
    billingResult: dh.g_2,
    purchases: List<dh.p_2?>?,
  ) {
    val code = billingResult.a
    val subject = session.stateSubject

    when {
      // Code 0 with a null list falls to BillingErrorState; e.g. two purchases give two
      // PurchasedState events, and a null entry throws at the !!.
      code == 0 && purchases != null -> {
        purchases.forEach { purchase ->
          subject.onNext(PurchasedState(purchase!!))
        }
      }
      code == 1 -> subject.onNext(UserCancelEvent)
      else -> subject.onNext(BillingErrorState(billingResult.c))
    }
  }

  // The client is set up lazily; using it before connecting fails like an uninitialized lateinit.
  private fun requireClient(): dh.b_2 =
    session.billingClient
      ?: throw UninitializedPropertyAccessException("lateinit property billingClient has not been initialized")
}
