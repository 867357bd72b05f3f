/*
 * Google Play subscription input: purchase token and subscription id are required, and price and
 * currency are optional.
 */
package app.api.input

import com.apollographql.apollo3.api.Optional


data class SubscribeGooglePlayInput(
  val purchase_token: String,
  val subscription_id: String,
  val price: Optional<String?> = Optional.Absent,
  val currency: Optional<String?> = Optional.Absent
)
