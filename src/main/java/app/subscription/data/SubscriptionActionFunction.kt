/*
 * Builds the Rx steps that save users and fetch a checkout URL through the subscription
 * repository. UserUpdateFunction acts only on a present user who is not subscribed. It saves a
 * copy with the subscription cleared and combines that save with UserSavedFunction into one
 * Completable. UserSavedFunction does not read the user it is given; it builds its Completable
 * from an EagerFactory over the repository. CheckoutSessionUrlFunction takes a SKU and a user,
 * picks one of two request paths by the checkout service's kind, and passes either result through
 * the same SKU mapping.
 */
package app.subscription.data

import app.api.input.CheckoutMode
import app.api.input.CreateStripeCheckoutSessionInput
import app.api.input.TrialDuration
import app.cache.download.FunctionAdapter
import app.graphql.CreateStripeCheckoutSessionMutation
import app.lambdas3.UserDataModel
import app.logging4.WafBlockLogger
import app.navigation7.LambdaAdapter
import app.navigation7.PipelineFunction
import app.payments.ResponseMapper
import app.rx.completable.CallableCompletable
import app.rx.completable.CompletableFromSingle
import app.rx.single.MappedSingle
import app.tooltip.ContentCoroutine
import app.ui.compose9.EagerFactory
import app.util.optional.Optional2
import coroutinebridge.RxCoroutines
import errorhandling.ApiErrors
import gqlclient.GraphqlClient
import gqlinput.OptionalInput
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.coroutines.EmptyCoroutineContext
import mappers.SkuMapper
import rxcalls.CallAdapters

class SubscriptionActionFunction(
    private val subscriptionRepository: SubscriptionRepository
) : Function1<UserDataModel, Single<*>> {
    override fun invoke(user: UserDataModel): Single<*> = subscriptionRepository.userRepository.saveUser(user)
}

class UserUpdateFunction(
    private val subscriptionRepository: SubscriptionRepository
) : Function1<Optional2<UserDataModel>, Completable> {
    override fun invoke(userOpt: Optional2<UserDataModel>): Completable {
        val currentUser = userOpt.getOrNull()
        // A subscribed user, or no user at all, completes at once without any save.
        return if (currentUser != null && !currentUser.isSubscribed) {
            val savedUser = subscriptionRepository.userRepository.saveUser(currentUser.copy(subscription = null))
            val afterSave = FunctionAdapter(UserSavedFunction(subscriptionRepository), 3)
            CompletableFromSingle(6, savedUser, afterSave)
        } else {
            Completable.complete()
        }
    }
}

class UserSavedFunction(
    private val subscriptionRepository: SubscriptionRepository
) : Function1<UserDataModel, Completable> {
    override fun invoke(user: UserDataModel): Completable {
        val factory = EagerFactory(21, subscriptionRepository)
        return CallableCompletable(2, factory)
    }
}

class CheckoutSessionUrlFunction(
    private val subscriptionRepository: SubscriptionRepository
) : Function1<Pair<Optional2<String>, Optional2<UserDataModel>>, Single<*>> {
    override fun invoke(params: Pair<Optional2<String>, Optional2<UserDataModel>>): Single<*> {
        // Both optionals are unwrapped with getOrThrow while invoke runs, before any Single
        // exists, so a missing SKU or user fails the call itself rather than the returned Single.
        val email = params.second.getOrThrow().email
        val sku = params.first.getOrThrow()
        val checkoutService = subscriptionRepository.checkoutService
        val kind = checkoutService.kind
        // Kind 0 asks for the URL through a coroutine, every other kind creates a Stripe checkout session.
        val checkoutUrl: Single<*> = when (kind) {
            0 -> {
                val coroutine = ContentCoroutine(checkoutService, email, sku, null, 10)
                RxCoroutines.single(EmptyCoroutineContext, coroutine)
            }

            else -> {
                // The session input asks for a seven-day trial, uses fixed success and cancel
                // pages, and carries the user's email and the SKU.
                val trial = OptionalInput(TrialDuration.seven_days)
                val successUrl = OptionalInput("https://checkout.example/external-subscription/success")
                val cancelUrl = OptionalInput("https://checkout.example/external-subscription/cancel")
                val subscription = CheckoutMode.subscription
                val input = CreateStripeCheckoutSessionInput(cancelUrl, email, sku, successUrl, trial)
                // The mutation result is routed through ApiErrors.handle together with the
                // service's logger and a fixed label.
                val request = ApiErrors.handle(
                    CallAdapters.toSingle(
                        (checkoutService.client as GraphqlClient).mutation(CreateStripeCheckoutSessionMutation(input))
                    ),
                    checkoutService.logger as WafBlockLogger,
                    "getStripeSubscribeUrl"
                )
                val io = Schedulers.io()
                // Both subscribing and observing use the io scheduler, so the response and the two
                // mapping steps that follow all run on io threads.
                val observed = request.subscribeOn(io).observeOn(io)
                val responseMapper = ResponseMapper(checkoutService, 2)
                // The raw response goes first through ResponseMapper and then through
                // PipelineFunction, in that order.
                val mapped = MappedSingle(observed, LambdaAdapter(16, responseMapper), 1)
                val pipeline = PipelineFunction(25)
                MappedSingle(mapped, LambdaAdapter(17, pipeline), 1)
            }
        }
        val skuMapper = SkuMapper(sku, 17)
        // Both branches end here, so each checkout URL is mapped together with the requested SKU.
        return MappedSingle(checkoutUrl, FunctionAdapter(skuMapper, 9), 1)
    }
}
