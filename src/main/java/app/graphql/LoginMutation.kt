/*
 * Describes the login GraphQL mutation, which signs in with a required pin plus an optional email
 * and user id and returns the user's profile. serializeVariables writes the three variables in the
 * order email, pin, userId. The runtime sends the document or its id, and LoginMutationAdapter
 * reads the reply into LoginData.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.ApolloOptionalAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.LoginMutationAdapter

/**
 * email and userId are Optional, so a caller can leave them out or set them. The Kotlin name
 * userId maps to the ID-typed variable $userId, which the document passes as the user_id argument.
 */
data class LoginMutation(
    val email: Optional<String?>,
    val pin: String,
    val userId: Optional<String?>,
) : Mutation<LoginData> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String = "login"

    /**
     * The selection spreads userFragment, which itself spreads quoteSettingsFragment, so both
     * fragment definitions travel in the same document for the server to resolve them.
     */
    override fun document(): String =
        "mutation login(${'$'}email: String, ${'$'}pin: String!, ${'$'}userId: ID) { login(email: ${'$'}email, pin: ${'$'}pin, user_id: ${'$'}userId) { __typename ...userFragment } }  fragment quoteSettingsFragment on QuotesSettings { end_time_local is_active start_time_local }  fragment userFragment on User { id uuid email first_name last_name is_subscribed city full_name token daily_duration_type already_redeemed_trial created_at settings is_new intro_course_completed_count statistics { mindful_days total_sessions total_duration_seconds total_meditated_seconds } subscription { expires_at source start_time sub_type external_plan_id is_eligible_for_sharing price currency renew_intent } moments_schedule { is_active start_time_local end_time_local } email_preferences { id } quotes_settings { __typename ...quoteSettingsFragment } role avatar { id thumbnails { thumb_x2 } } share_code birthday_code username community_status stripe_trial_redeemed }"

    override fun id(): String =
        "24f02dc0c97760be3558c38882b4f60cae219978d2cfe5446321a223d966c246"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("email")
        ApolloOptionalAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, email)
        writer.name("pin")
        StringAdapter.toJson(writer, customScalarAdapters, pin)
        writer.name("userId")
        ApolloOptionalAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, userId)
    }

    override fun adapter(): Adapter<LoginData> = ObjectAdapter(LoginMutationAdapter, false)
}
