/*
 * Tracks the billing connection as a state held in stateSubject, starting at BillingIdle, and
 * gates every query on it. connect pushes BillingConnecting before deferring a connection task.
 * eventRelay lets a DelegatingCallback push later states back into the same subject.
 * queryProductDetails and queryPurchasesAsync return without calling the listener while the state
 * is BillingIdle or billingClient is unset.
 */
package app.billing

import android.content.Context
import com.google.android.gms.internal.play_billing.y_2
import dr.j0_2
import ix.x_2
import java.util.HashSet

class BillingManager (val context: Context) {

    lateinit var billingClient: dh.b_2
    val lazyValue: x_2 = ix.n_2.b(gv.o_2(10))
    val stateSubject: fx.b_2 = fx.b_2.i(BillingIdle)
    val eventRelay = DelegatingCallback(0, this)

    fun connect (): io.reactivex.rxjava3.core.Completable {
        val currentState = stateSubject.j()
        // The && order matters: billingClient is read only after isInitialized, so an unset client
        // yields false instead of throwing.
        val isReady =
            currentState != BillingIdle && ::billingClient.isInitialized && billingClient.K()
        return if (isReady) io.reactivex.rxjava3.core.Completable.complete() else {
            // In state BillingConnecting, a mode 1 task is returned and no state is pushed. Any
            // other state is first set to BillingConnecting, so a call arriving meanwhile takes
            // the first branch.
            when (stateSubject.j()) {
                BillingConnecting -> io.reactivex.rxjava3.core.Completable.fromSingle(io.reactivex.rxjava3.core.Single.defer(BillingConnectionTask(this, 1)))
                else -> {
                    stateSubject.onNext(BillingConnecting)
                    io.reactivex.rxjava3.core.Completable.defer(BillingConnectionTask(this, 0))
                }
            }
        }
    }

    fun queryProductDetails(
        productIds: List<String>,
        listener: BillingResponseListener
    ) {
        if (stateSubject.j() == BillingIdle || !::billingClient.isInitialized) return
        val products = productIds
            .map {
                val builder = cs.a(3)
                builder.b = it
                if (it == null) {
                    throw IllegalArgumentException("Product id must be provided.")
                }
                dh.r_2(builder)
            }

        val client = billingClient
        val params = dh.q_2()
        // Checked after mapping, so an empty productIds list throws here, but only once the state
        // check above has passed.
        if (products.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        val productTypes = HashSet<String>()
        for (product in products) {
            productTypes.add("subs")
        }
        if (productTypes.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        params.a = com.google.android.gms.internal.play_billing.u_2.J(products)
        if (params.a == null) {
            throw IllegalArgumentException("Product list must be set to a non empty list.")
        }
        val queryParams = dh.q_2()
        queryParams.a = params.a
        client.d(queryParams, listener)
    }

    fun queryPurchasesAsync(listener: BillingResponseListener) {
        if (stateSubject.j() == BillingIdle || !::billingClient.isInitialized) return
        val client = billingClient
        // When g returns null, the listener is answered at once with the client's k() result,
        // after that result is passed to client.t.
        if (dh.b_2.g(dh.v_2(client, listener), 30000L, j0_2(3, client, listener), client.h(), client.f()) == null) {
            val result = client.k()
            client.t(25, 9, result)
            listener.c(result, y_2.e)
        }
    }
}
