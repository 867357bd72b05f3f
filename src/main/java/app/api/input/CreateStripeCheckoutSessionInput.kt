package app.api.input

import app.api.optional.OptionalInput

/**
 * Only email and price_id are required; type falls back to subscription when not given.
 */
data class CreateStripeCheckoutSessionInput(
  val cancel_url: OptionalInput<String?> = OptionalInput.Undefined,
  val email: String,
  val embedded: OptionalInput<Boolean?> = OptionalInput.Undefined,
  val experiments: OptionalInput<List<String>?> = OptionalInput.Undefined,
  val price_id: String,
  val query_params: OptionalInput<String?> = OptionalInput.Undefined,
  val success_url: OptionalInput<String?> = OptionalInput.Undefined,
  val trial_duration: OptionalInput<String?> = OptionalInput.Undefined,
  val trial_promo_code: OptionalInput<String?> = OptionalInput.Undefined,
  val type: CheckoutSessionType = CheckoutSessionType.subscription
)
