/*
 * Defines the googleLogin mutation. The GoogleLoginInput goes out as the googleLoginInput
 * variable. GoogleLoginAdapter parses the returned status and user into GoogleLoginData; the user
 * is expanded through userFragment and its nested quoteSettingsFragment. Equality comes from the
 * data class, so it follows the input.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.input.adapter.SchemaTypes
import app.api.input.GoogleLoginInput
import app.graphql.adapter.GoogleLoginAdapter

data class GoogleLoginMutation(val googleLoginInput: GoogleLoginInput) : Mutation<GoogleLoginData> {
    override fun adapter(): Adapter<GoogleLoginData> {
        return ObjectAdapter(GoogleLoginAdapter, false)
    }

    override fun id(): String {
        return "8842514fc6c3d6422227da4cb87e2f0457cf77bfb965f424cad2d14909240fb8"
    }

    override fun document(): String {
        // The variable is named googleLoginInput, but it is passed to the field argument named
        // data. userFragment asks for profile, token, statistics, subscription and settings
        // fields. Both fragments must be defined in this same string.
        return "mutation googleLogin(\$googleLoginInput: GoogleLoginInput!) { googleLogin(data: \$googleLoginInput) { status user { __typename ...userFragment } } }  fragment quoteSettingsFragment on QuotesSettings { end_time_local is_active start_time_local }  fragment userFragment on User { id uuid email first_name last_name is_subscribed city full_name token daily_duration_type already_redeemed_trial created_at settings is_new intro_course_completed_count statistics { mindful_days total_sessions total_duration_seconds total_meditated_seconds } subscription { expires_at source start_time sub_type external_plan_id is_eligible_for_sharing price currency renew_intent } moments_schedule { is_active start_time_local end_time_local } email_preferences { id } quotes_settings { __typename ...quoteSettingsFragment } role avatar { id thumbnails { thumb_x2 } } share_code birthday_code username community_status stripe_trial_redeemed }"
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // This key matches the $googleLoginInput variable, not the data argument of the field.
        writer.name("googleLoginInput")
        ObjectAdapter(SchemaTypes.googleLoginInput, false).toJson(
            writer,
            customScalarAdapters,
            googleLoginInput
        )
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String {
        return "googleLogin"
    }
}
