/*
 * Runs subscription mutations through the command executor inherited from TransactionalStore. One
 * method registers a Google Play purchase and returns the resulting user as a model built by the
 * injected mapper. The other creates a Stripe checkout session and returns the string the server
 * sends back for it. Both read the response data with a non-null assertion.
 */
package app.payments

import app.api.input.CreateStripeCheckoutSessionInput
import app.api.input.SubscribeGooglePlayInput
import app.api.input.SubscriptionType
import app.api.input.TrialDuration
import app.graphql.AddSubscriptionMutation
import app.graphql.CreateStripeCheckoutSessionMutation
import app.lambdas3.UserDataModel
import app.logging4.WafBlockLogger
import app.mapper.Mapper
import app.network.auth.ResponseValidator
import app.network3.ApolloWrapper
import app.store.TransactionalStore
import app.subscription.data.SubscriptionDataModel
import com.apollographql.apollo3.api.Optional as OptionalInput
import we0.ExperimentCache
import we0.ExperimentSource

class SubscriptionRepository(
  apolloWrapper: ApolloWrapper,
  responseValidator: ResponseValidator,
  awsWafChecker: WafBlockLogger,
  internal val userMapper: Mapper,
  private val stripeSuccessRedirect: ExperimentSource,
  private val stripeCancelRedirect: ExperimentCache,
  @Suppress("UnusedPrivateProperty") private val variant: Int,
) : TransactionalStore(apolloWrapper.apolloClient, responseValidator, awsWafChecker) {

  /**
   * The price is converted to a Double, and price and currency are both wrapped as optional
   * inputs, so a null price is sent as a null value inside the wrapper.
   */
  suspend fun fetchSubscriptionInfo(subscriptionData: SubscriptionDataModel): UserDataModel {
    val subscribeGooglePlayInput =
      SubscribeGooglePlayInput(
        purchaseToken = subscriptionData.purchaseToken,
        productId = subscriptionData.subscriptionType,
        expectedPrice = OptionalInput(subscriptionData.price?.toDouble()),
        expectedCurrencyCode = OptionalInput(subscriptionData.currency),
      )
    val response = executeCommand(AddSubscriptionMutation(subscribeGooglePlayInput))
    // Data is asserted non-null, so a response without data throws here instead of returning a
    // user.
    val user = response.data!!.subscribeGooglePlay.userFragment
    return userMapper.map(user)
  }

  suspend fun createCheckoutSession(email: String, priceId: String): String {
    val successUrl = "https://dynamic.service.example/external-subscription/success"
    val cancelUrl = "https://dynamic.service.example/external-subscription/cancel"
    // Every session asks for a seven-day trial and the recurring subscription type; only the email
    // and the price id change from call to call.
    val input = CreateStripeCheckoutSessionInput(
      email = email,
      trialDuration = OptionalInput(TrialDuration.seven_days),
      successUrl = OptionalInput(successUrl),
      cancelUrl = OptionalInput(cancelUrl),
      priceId = priceId,
      subscriptionType = SubscriptionType.subscription
    )
    return executeCommand(CreateStripeCheckoutSessionMutation(input)).data!!.createStripeCheckoutSession
  }
}
