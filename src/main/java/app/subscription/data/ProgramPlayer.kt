/*
 * Saves a purchased subscription and reports completion. saveSubscription converts the model with
 * the mapper, then sends it by one of two routes chosen by the subscription service's kind. Either
 * route yields a Single, which is followed by a saved handler bound to this player, and the result
 * is turned into a Completable.
 */
package app.subscription.data

import app.cache.download.FunctionAdapter
import billing.SubscriptionModel
import datasource.UserDataStore
import errorhandling.SingleErrorHandler
import functions.RxFunction
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single as v_2
import app.graphql.AddSubscriptionMutation
import com.apollographql.apollo3.api.Optional as w_2
import kotlin.coroutines.EmptyCoroutineContext
import reporting.ErrorReporter
import app.work.setup.ConstraintsFactory
import schema.SubscriptionInput
import app.realtime.data.RealtimeDataObserver
import subscriptioncalls.AddSubscriptionBlock
import app.payments.SubscriptionRepository
import subscriptionservice.SubscriptionResponseHandler

class ProgramPlayer(
    val subscriptionService: SubscriptionRepository,
    val userDataStore: UserDataStore,
    val stripeSubscriptionIdDataSource: RealtimeDataObserver,
    val subscriptionMapper: SubscriptionDataMapper,
    val userSubscriptionScheduler: ConstraintsFactory
) {
    fun saveSubscription(
        subscriptionModel: SubscriptionModel
    ): io.reactivex.rxjava3.core.Completable {
        // The mapper's result must be a SubscriptionData, or this cast throws before anything is
        // sent.
        val subscriptionData = subscriptionMapper.toModel(subscriptionModel) as SubscriptionData
        val service = subscriptionService
        val saved: v_2
        // The service's kind decides whether the subscription is sent from a coroutine or as a GraphQL mutation
        when (service.kind) {
            0 -> {
                saved = l20.g_2.j0(EmptyCoroutineContext, AddSubscriptionBlock(2, service, subscriptionData, null))
            }
            else -> {
                // The price is converted to Double, and both it and the currency are wrapped as
                // optional inputs, so a null price or currency is passed on as null.
                val input = SubscriptionInput(
                    subscriptionData.orderId,
                    subscriptionData.productId,
                    w_2(subscriptionData.price?.toDouble()),
                    w_2(subscriptionData.currency)
                )
                // Errors are handled under the label addSubscription with the service's error
                // reporter.
                val response: v_2 = SingleErrorHandler.handleErrors(
                    p5.a.H((service.client as gh.a).a(AddSubscriptionMutation(input))),
                    service.errorReporter as ErrorReporter,
                    "addSubscription"
                )
                val scheduler: u_2 = io.reactivex.rxjava3.schedulers.Schedulers.io()
                val scheduled: uw.i_2 = response.f(scheduler).j(scheduler)
                // The two response handlers run in sequence, kind 0 first and then kind 1, each
                // taking the previous step's output.
                val handled = scheduled.map(RxFunction(14, SubscriptionResponseHandler(service, 0)))
                saved = handled.map(RxFunction(15, SubscriptionResponseHandler(service, 1)))
            }
        }
        val completion = uw.e_2(saved, FunctionAdapter(SubscriptionSavedHandler(this, 0), 5), 0)
        // Completable.fromSingle ignores the Single's value: it completes when the Single succeeds
        // and passes on its error.
        return io.reactivex.rxjava3.core.Completable.fromSingle(completion)
    }
}
