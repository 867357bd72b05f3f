/*
 * Defines the userProfile query, which fetches the current user (me) through userFragment and
 * parses the reply with MeAdapter into MeData. The document carries two fragments, and
 * quoteSettingsFragment is nested inside userFragment's quotes_settings. No variables are sent,
 * and all instances compare equal.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.MeAdapter

class UserProfileQuery : Query<MeData> {
  override fun id(): String =
      "ee4e68f3bfdbc88c68b3954e145440c006c30c0d14a8b1ed9352538bcb87fa61"

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun name(): String = "userProfile"

  /**
   * Both fragment definitions must stay in the text, because userFragment spreads
   * quoteSettingsFragment and GraphQL rejects a spread of an undefined fragment.
   */
  override fun document(): String =
      "query userProfile { me { __typename ...userFragment } }  fragment quoteSettingsFragment on QuotesSettings { end_time_local is_active start_time_local }  fragment userFragment on User { id uuid email first_name last_name is_subscribed city full_name token daily_duration_type already_redeemed_trial created_at settings is_new intro_course_completed_count statistics { mindful_days total_sessions total_duration_seconds total_meditated_seconds } subscription { expires_at source start_time sub_type external_plan_id is_eligible_for_sharing price currency renew_intent } moments_schedule { is_active start_time_local end_time_local } email_preferences { id } quotes_settings { __typename ...quoteSettingsFragment } role avatar { id thumbnails { thumb_x2 } } share_code birthday_code username community_status stripe_trial_redeemed }"

  /**
   * Buffering is off, so MeAdapter reads straight from the response stream.
   */
  override fun adapter(): Adapter<MeData> = ObjectAdapter(MeAdapter, false)

  /**
   * Nothing to write, since the query declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
  }

  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()
}
