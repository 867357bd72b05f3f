package app.api.input

import app.api.optional.OptionalInput

/**
 * Price and currency are optional; token and subscription id are required.
 */
data class SubscribeGooglePlayInput(
  val purchase_token: String,
  val subscription_id: String,
  val price: OptionalInput<String?> = OptionalInput.Undefined,
  val currency: OptionalInput<String?> = OptionalInput.Undefined
)
