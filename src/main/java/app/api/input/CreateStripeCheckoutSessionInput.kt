/*
 * Checkout session input: email and price_id are required, and each Optional field defaults to
 * Absent and is left out of the request unless set.
 */
package app.api.input

import com.apollographql.apollo3.api.Optional


/**
 * When no type is given, it defaults to CheckoutMode.subscription.
 */
data class CreateStripeCheckoutSessionInput(
  val cancel_url: Optional<String?> = Optional.Absent,
  val email: String,
  val embedded: Optional<Boolean?> = Optional.Absent,
  val experiments: Optional<List<String>?> = Optional.Absent,
  val price_id: String,
  val query_params: Optional<String?> = Optional.Absent,
  val success_url: Optional<String?> = Optional.Absent,
  val trial_duration: Optional<String?> = Optional.Absent,
  val trial_promo_code: Optional<String?> = Optional.Absent,
  val type: CheckoutMode = CheckoutMode.subscription
)
