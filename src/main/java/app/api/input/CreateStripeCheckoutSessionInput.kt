package app.api.input

import com.apollographql.apollo3.api.Optional


/**
 * Only email and price_id are required; type falls back to subscription when not given.
 */
data class CreateStripeCheckoutSessionInput(
  val cancel_url: Optional<String?> = Optional.Undefined,
  val email: String,
  val embedded: Optional<Boolean?> = Optional.Undefined,
  val experiments: Optional<List<String>?> = Optional.Undefined,
  val price_id: String,
  val query_params: Optional<String?> = Optional.Undefined,
  val success_url: Optional<String?> = Optional.Undefined,
  val trial_duration: Optional<String?> = Optional.Undefined,
  val trial_promo_code: Optional<String?> = Optional.Undefined,
  val type: CheckoutSessionType = CheckoutSessionType.subscription
)
