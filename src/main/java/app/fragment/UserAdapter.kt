/*
 * Translates a user record between JSON and UserFragment across 27 keys, from identity and
 * subscription flags to nested statistics, schedules and settings. fromJson loops over the
 * object's names, sends each into a local by its index in RESPONSE_NAMES, and builds the fragment
 * once the loop ends. toJson writes every key back in that same order. Scalars use Apollo's
 * built-in adapters, created_at uses ScalarAdapter and community_status uses SchemaTypes. Nested
 * objects and lists go through their own adapters wrapped by obj(), list() and nullable().
 */
package app.fragment

import app.api.input.CommunityStatus
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.scalar.ScalarAdapter
import app.api.input.adapter.SchemaTypes
import kotlinx.datetime.Instant

object UserAdapter : Adapter<UserFragment> {
  /**
   * The index of each name is its branch number in fromJson. For example, position 14,
   * intro_course_completed_count, lands in caldeLixCompletedCount, so inserting a name mid-list
   * means renumbering every later branch.
   */
  val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "uuid",
    "email",
    "first_name",
    "last_name",
    "is_subscribed",
    "city",
    "full_name",
    "token",
    "daily_duration_type",
    "already_redeemed_trial",
    "created_at",
    "settings",
    "is_new",
    "intro_course_completed_count",
    "statistics",
    "subscription",
    "moments_schedule",
    "email_preferences",
    "quotes_settings",
    "role",
    "avatar",
    "share_code",
    "birthday_code",
    "username",
    "community_status",
    "stripe_trial_redeemed",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserFragment {
    // Every local starts null and stays null for any key the object lacks, which is acceptable for
    // all fields but id and uuid.
    var id: String? = null
    var uuid: String? = null
    var email: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var isSubscribed: Boolean? = null
    var city: String? = null
    var fullName: String? = null
    var token: String? = null
    var dailyDurationType: Int? = null
    var alreadyRedeemedTrial: Boolean? = null
    var createdAt: Instant? = null
    var settings: String? = null
    var isNew: Boolean? = null
    // Receives the intro_course_completed_count value; the local's name differs from the key
    // because the mapping is made by index 14, not by name.
    var caldeLixCompletedCount: Int? = null
    var statistics: Statistics? = null
    var subscription: Subscription? = null
    var momentsSchedule: MomentsSchedule? = null
    var emailPreferences: List<Email_preference>? = null
    var quotesSettings: QuotesSettings? = null
    var role: String? = null
    var avatar: Avatar? = null
    var shareCode: String? = null
    var birthdayCode: String? = null
    var username: String? = null
    var communityStatus: CommunityStatus? = null
    var stripeTrialRedeemed: Boolean? = null
    // The loop runs until selectName returns a value outside 0 to 26, which reaches the else
    // branch. If the same index comes back twice, the later value overwrites the earlier one.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // id and uuid use the non-null StringAdapter, so a JSON null for either fails during
        // reading rather than at construction.
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> uuid = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> isSubscribed = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        6 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        7 -> fullName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        8 -> token = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        9 -> dailyDurationType = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        10 -> alreadyRedeemedTrial =
            NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // created_at is a custom scalar decoded by ScalarAdapter.valueAdapter into an Instant
        // rather than kept as a raw string.
        11 -> createdAt =
            ScalarAdapter.valueAdapter.nullable().fromJson(reader, customScalarAdapters)
        12 -> settings = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        13 -> isNew = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        14 -> caldeLixCompletedCount =
            NullableIntAdapter.fromJson(reader, customScalarAdapters)
        // Each nested object is handed to its own adapter through obj(), which steps the reader
        // into and out of the object, and nullable(), which turns a JSON null into a null
        // property.
        15 -> statistics =
            MindfulStatsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        16 -> subscription =
            SubscriptionInfoAdapter.obj().nullable().fromJson(reader,
                customScalarAdapters)
        17 -> momentsSchedule =
            ScheduleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        // email_preferences is a nullable list of objects: a JSON null gives null, and an array
        // gives one Email_preference per element read by TypeIdAdapter. The elements themselves
        // are not wrapped in nullable().
        18 -> emailPreferences =
            TypeIdAdapter.obj().list().nullable().fromJson(reader,
                customScalarAdapters)
        // quotes_settings is the only nested adapter here built with obj(true), which buffers the
        // object before WrapperAdapter reads it. toJson uses the same form so both directions
        // match.
        19 -> quotesSettings =
            WrapperAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        20 -> role = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        21 -> avatar =
            ThumbnailsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        22 -> shareCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        23 -> birthdayCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        24 -> username = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        25 -> communityStatus =
            SchemaTypes.communityStatus.nullable().fromJson(reader, customScalarAdapters)
        26 -> stripeTrialRedeemed =
            NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // An absent id or uuid leaves its local null, and the !! throws a NullPointerException. The
    // other 25 fields pass through as null.
    return UserFragment(
      id = id!!,
      uuid = uuid!!,
      email = email,
      first_name = firstName,
      last_name = lastName,
      is_subscribed = isSubscribed,
      city = city,
      full_name = fullName,
      token = token,
      daily_duration_type = dailyDurationType,
      already_redeemed_trial = alreadyRedeemedTrial,
      created_at = createdAt,
      settings = settings,
      is_new = isNew,
      intro_course_completed_count = caldeLixCompletedCount,
      statistics = statistics,
      subscription = subscription,
      moments_schedule = momentsSchedule,
      email_preferences = emailPreferences,
      quotes_settings = quotesSettings,
      role = role,
      avatar = avatar,
      share_code = shareCode,
      birthday_code = birthdayCode,
      username = username,
      community_status = communityStatus,
      stripe_trial_redeemed = stripeTrialRedeemed,
    )
  }

  /**
   * Writes the 27 keys in RESPONSE_NAMES order without opening or closing an object, so the caller
   * supplies the braces. A null property is written as an explicit JSON null rather than omitted.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserFragment,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("uuid")
    StringAdapter.toJson(writer, customScalarAdapters, value.uuid)
    writer.name("email")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
    writer.name("first_name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.first_name)
    writer.name("last_name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.last_name)
    writer.name("is_subscribed")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_subscribed)
    writer.name("city")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
    writer.name("full_name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.full_name)
    writer.name("token")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.token)
    writer.name("daily_duration_type")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.daily_duration_type)
    writer.name("already_redeemed_trial")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.already_redeemed_trial)
    writer.name("created_at")
    // The Instant goes out through the same ScalarAdapter.valueAdapter that decoded it, so reading
    // and writing share one conversion.
    ScalarAdapter.valueAdapter.nullable().toJson(writer, customScalarAdapters,
        value.created_at)
    writer.name("settings")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.settings)
    writer.name("is_new")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_new)
    writer.name("intro_course_completed_count")
    // Here the property name matches the key, while fromJson first stores the same value under
    // caldeLixCompletedCount.
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.intro_course_completed_count)
    writer.name("statistics")
    MindfulStatsAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.statistics)
    writer.name("subscription")
    SubscriptionInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.subscription)
    writer.name("moments_schedule")
    ScheduleAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.moments_schedule)
    writer.name("email_preferences")
    TypeIdAdapter.obj().list().nullable().toJson(writer,
        customScalarAdapters, value.email_preferences)
    writer.name("quotes_settings")
    WrapperAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.quotes_settings)
    writer.name("role")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.role)
    writer.name("avatar")
    ThumbnailsAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.avatar)
    writer.name("share_code")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.share_code)
    writer.name("birthday_code")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.birthday_code)
    writer.name("username")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.username)
    writer.name("community_status")
    SchemaTypes.communityStatus.nullable().toJson(writer, customScalarAdapters,
        value.community_status)
    writer.name("stripe_trial_redeemed")
    // This last write matches the final RESPONSE_NAMES entry. A new field needs a name in that
    // list, a numbered branch in fromJson, a constructor argument and a write here, all in the
    // same position.
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.stripe_trial_redeemed)
  }
}
