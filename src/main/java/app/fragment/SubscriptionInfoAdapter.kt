/*
 * Implements an Apollo Adapter that turns a JSON object's fields into a Subscription and back.
 * fromJson pulls keys through selectName against RESPONSE_NAMES, keeps each value in a nullable
 * local chosen by its position, and constructs the Subscription when selectName gives a result
 * outside 0 to 8. Every field is nullable, so no key is required and a missing key leaves that
 * property null. toJson writes all nine keys in list order, and expires_at and start_time pass
 * through ScalarAdapter.valueAdapter as Instant values in both directions.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.scalar.ScalarAdapter
import kotlinx.datetime.Instant

object SubscriptionInfoAdapter : Adapter<Subscription> {
  /**
   * Positions here are the when indices in fromJson, with expires_at at 0 and renew_intent at 8,
   * so any reordering must be mirrored there.
   */
  val RESPONSE_NAMES: List<String> = listOf(
    "expires_at",
    "source",
    "start_time",
    "sub_type",
    "external_plan_id",
    "is_eligible_for_sharing",
    "price",
    "currency",
    "renew_intent"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Subscription {
    var _expiresAt: Instant? = null
    var _source: String? = null
    var _startTime: Instant? = null
    var _subType: String? = null
    var _externalPlanId: String? = null
    var _isEligibleForSharing: Boolean? = null
    var _price: Double? = null
    var _currency: String? = null
    var _renewIntent: String? = null
    // Keys may arrive in any order. A repeated key overwrites the earlier value because each
    // branch simply reassigns its local.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Wrapping the scalar adapter in NullableAdapter lets a JSON null yield a null Instant
        // rather than reaching ScalarAdapter.valueAdapter.
        0 -> _expiresAt = NullableAdapter(ScalarAdapter.valueAdapter).fromJson(reader,
            customScalarAdapters)
        1 -> _source = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _startTime = NullableAdapter(ScalarAdapter.valueAdapter).fromJson(reader,
            customScalarAdapters)
        3 -> _subType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> _externalPlanId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> _isEligibleForSharing = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // price is read as a Double, so 4.99 stays 4.99 and an integer 5 becomes 5.0.
        6 -> _price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        7 -> _currency = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        8 -> _renewIntent = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> return Subscription(
            _expiresAt,
            _source,
            _startTime,
            _subType,
            _externalPlanId,
            _isEligibleForSharing,
            _price,
            _currency,
            _renewIntent
        )
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Subscription
  ) {
    // Each name is written before its value even when the value is null, so the output always
    // carries all nine keys.
    writer.name("expires_at")
    NullableAdapter(ScalarAdapter.valueAdapter).toJson(writer, customScalarAdapters, value.expiresAt)
    writer.name("source")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.source)
    writer.name("start_time")
    NullableAdapter(ScalarAdapter.valueAdapter).toJson(writer, customScalarAdapters, value.startTime)
    writer.name("sub_type")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.subType)
    writer.name("external_plan_id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.externalPlanId)
    writer.name("is_eligible_for_sharing")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isEligibleForSharing)
    writer.name("price")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price)
    writer.name("currency")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.currency)
    writer.name("renew_intent")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.renewIntent)
  }
}
