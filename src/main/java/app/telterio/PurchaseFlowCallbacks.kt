/*
 * Serves three steps of a purchase pipeline, picked by mode. Mode 0 turns an optional Purchase
 * into a Single that saves and acknowledges it, mode 1 forwards a Message, and any other mode logs
 * an error. Mode 1 and the fallback both dispatch LoadingFinished last, so loading ends on either
 * path.
 */
package app.telterio

import com.android.billingclient.api.Purchase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import mapping.toSubscriptionOption
import app.util.optional.Empty
import app.util.optional.Optional2
import subscription.SubscriptionPurchase
import kotlinx.datetime.Instant as Timestamp
import timber.log.Timber

class PurchaseFlowCallbacks(
    private val effectHandler: TelteRioEffectHandler,
    private val mode: Int
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        return when (mode) {
            0 -> {
                val purchaseOp = value as Optional2<*>
                val purchase = purchaseOp.orNull() as Purchase?
                if (purchase == null) {
                    // With no purchase the result is Single.just(Empty) rather than the input, and
                    // nothing is saved or acknowledged.
                    Single.just(Empty)
                } else {
                    // Only the first product id sets the subscription type. An empty product list,
                    // or an id that toSubscriptionOption returns null for, throws here.
                    val subscriptionType = purchase.products.first().toSubscriptionOption()!!
                    val purchaseToken = purchase.purchaseToken
                    val purchaseTime = Timestamp.fromMillis(purchase.purchaseTime)
                    // Stores the purchase, then passes the original result on.
                    effectHandler.purchaseRepository
                        .savePurchase(SubscriptionPurchase(subscriptionType, purchaseToken, null, purchaseTime, null))
                        .andThen(Completable.defer { effectHandler.acknowledgePurchase(purchase) })
                        .andThen(Single.just(purchaseOp))
                }
            }
            1 -> {
                val message = value as Message
                effectHandler.dispatch(message)
                effectHandler.dispatch(LoadingFinished)
                Unit
            }
            else -> {
                val error = value as Throwable
                Timber.e(error)
                effectHandler.dispatch(LoadingFinished)
                Unit
            }
        }
    }
}
