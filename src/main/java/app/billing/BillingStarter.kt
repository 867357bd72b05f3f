/*
 * Builds a billing client, stores it on the session and connects it, then returns a Completable
 * that finishes when a Single built from the session state stream succeeds. Kind 0 does the setup
 * and defers to a kind 1 instance, whose call observes the state subject on the Android main
 * thread through two stages built from he0.b_2.
 */
package app.billing

import app.task2.i0_2
import app.rx.completable.x_2
import java.util.concurrent.Callable

class BillingStarter(
  @JvmField val session: BillingManager,
  @JvmField val kind: Int
) : Callable<Any> {

  override fun call(): Any {
    when (kind) {
      0 -> {
        val existingClient = session.billingClient
        // A client left from an earlier call goes through b() before the new one replaces it.
        existingClient?.b()

        val context = session.context
        val builder = dh.a(context)
        builder.d = true
        // These params must not be null: because a listener is set next, construction takes the
        // branch that throws IllegalArgumentException when they are missing.
        builder.a = session.pendingPurchasesParams
        builder.c = PurchaseSource(session, 2)

        // Builds the billing client from the configured builder.
        if (context == null) {
          throw IllegalArgumentException("Please provide a valid Context.")
        }
        val client: dh.b_2
        if (builder.c == null) {
          if (!builder.d) {
            throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
          }
          client = if (builder.a()) i0_2(context, builder) else dh.b_2(context, builder)
        } else {
          if (builder.a == null) {
            throw IllegalArgumentException("Pending purchases for one-time products must be supported.")
          }
          if (builder.c != null) {
            val pendingParams = builder.a
            val listener = builder.c
            // builder.a() decides whether an i0_2 or a dh.b_2 is built.
            client = if (builder.a()) {
              i0_2(pendingParams, context, listener, builder)
            } else {
              dh.b_2(pendingParams, context, listener, builder)
            }
          } else {
            val pendingParams = builder.a
            client = if (builder.a()) i0_2(pendingParams, context, builder) else dh.b_2(pendingParams, context, builder)
          }
        }

        // Stored before connecting so PurchaseSource.requireClient finds it instead of throwing.
        session.billingClient = client
        client.e(session.connectionListener)

        val awaitState = BillingStarter(session, 1)
        // defer runs the kind 1 call only at subscription, so each subscriber gets its own
        // observation; that call must return a SingleSource for the cast.
        val deferred = io.reactivex.rxjava3.core.Single.defer { awaitState.call() as io.reactivex.rxjava3.core.SingleSource<*> }
        return io.reactivex.rxjava3.core.Completable.fromSingle(deferred)
      }
      else -> {
        val observed = session.stateSubject.d(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        val filterFunction = he0.b_2(14)
        val filterAdapter = ho0.e_2(2, filterFunction)
        val filtered = tw.n_2(observed, filterAdapter, 1)
        val mapFunction = he0.b_2(15)
        val mapAdapter = ho0.e_2(3, mapFunction)
        val mapped = tw.n_2(filtered, mapAdapter, 0)
        return x_2(1, mapped, null)
      }
    }
  }
}
