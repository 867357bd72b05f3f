/*
 * Describes the updateEmailPreference GraphQL mutation, which switches one email preference type
 * on or off and returns the user's profile through userFragment. serializeVariables writes the
 * preference and then the flag, and UpdateEmailPreferenceMutationAdapter parses the reply into
 * UpdateEmailPreferenceData.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.input.EmailPreferenceType
import app.graphql.adapter.UpdateEmailPreferenceMutationAdapter

/**
 * The Kotlin field data holds the EmailPreferenceType enum. The document declares it as $data of
 * type UserEmailPreferenceType! and passes it to the argument named type.
 */
data class UpdateEmailPreferenceMutation(
    val data: EmailPreferenceType,
    val active: Boolean,
) : Mutation<UpdateEmailPreferenceData> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String = "updateEmailPreference"

    /**
     * quoteSettingsFragment is defined here as well because userFragment spreads it, and the
     * document must define every fragment it uses.
     */
    override fun document(): String =
        "mutation updateEmailPreference(${'$'}data: UserEmailPreferenceType!, ${'$'}active: Boolean!) { updateEmailPreference(type: ${'$'}data, active: ${'$'}active) { __typename ...userFragment } }  fragment quoteSettingsFragment on QuotesSettings { end_time_local is_active start_time_local }  fragment userFragment on User { id uuid email first_name last_name is_subscribed city full_name token daily_duration_type already_redeemed_trial created_at settings is_new intro_course_completed_count statistics { mindful_days total_sessions total_duration_seconds total_meditated_seconds } subscription { expires_at source start_time sub_type external_plan_id is_eligible_for_sharing price currency renew_intent } moments_schedule { is_active start_time_local end_time_local } email_preferences { id } quotes_settings { __typename ...quoteSettingsFragment } role avatar { id thumbnails { thumb_x2 } } share_code birthday_code username community_status stripe_trial_redeemed }"

    override fun id(): String =
        "0fa7551a46db80158868f943974f6a8d852688164954466d15d49d0532d0f0f3"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The value goes straight to the writer rather than through an adapter, so
        // customScalarAdapters play no part for it.
        writer.name("data")
        // The enum is sent as its raw string value.
        writer.value(data.rawValue)
        writer.name("active")
        BooleanAdapter.toJson(writer, customScalarAdapters, active)
    }

    override fun adapter(): Adapter<UpdateEmailPreferenceData> = ObjectAdapter(UpdateEmailPreferenceMutationAdapter, false)
}
