/*
 * Describes a GraphQL mutation that sends a SubscribeGooglePlayInput as its single variable, data,
 * and reads the returned User back through SubscribeGooglePlayAdapter into
 * SubscribeGooglePlayData. Apollo writes the variable with serializeVariables, sends document() or
 * id(), and parses the reply with the adapter from adapter().
 */
package app.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.input.SubscribeGooglePlayInput
import app.api.input.adapter.SchemaTypes
import app.graphql.adapter.SubscribeGooglePlayAdapter

data class AddSubscriptionMutation(
    val data: SubscribeGooglePlayInput
) : Mutation<SubscribeGooglePlayData> {

    /**
     * Wraps the response adapter in an ObjectAdapter; false leaves the JSON reader unbuffered.
     */
    override fun adapter() = ObjectAdapter(SubscribeGooglePlayAdapter, false)

    override fun id(): String = "289cbd1944248a1e6c6230b228cc2a557dcf193a375831e869ecb4fa7cd5f77a"

    /**
     * userFragment spreads quoteSettingsFragment, so both fragment definitions must stay in this
     * text or the server will reject the document.
     */
    override fun document(): String = "mutation addSubscription(\$data: SubscribeGooglePlayInput!) { subscribeGooglePlay(data: \$data) { __typename ...userFragment } }  fragment quoteSettingsFragment on QuotesSettings { end_time_local is_active start_time_local }  fragment userFragment on User { id uuid email first_name last_name is_subscribed city full_name token daily_duration_type already_redeemed_trial created_at settings is_new intro_course_completed_count statistics { mindful_days total_sessions total_duration_seconds total_meditated_seconds } subscription { expires_at source start_time sub_type external_plan_id is_eligible_for_sharing price currency renew_intent } moments_schedule { is_active start_time_local end_time_local } email_preferences { id } quotes_settings { __typename ...quoteSettingsFragment } role avatar { id thumbnails { thumb_x2 } } share_code birthday_code username community_status stripe_trial_redeemed }"

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    /**
     * Returns the operation name from document(), not the subscribeGooglePlay field it calls.
     */
    override fun name(): String = "addSubscription"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The written name must match the $data variable; the input object is then serialized by
        // the schema's generated input adapter.
        writer.name("data")
        ObjectAdapter(SchemaTypes.subscribeGooglePlayInputAdapter, false).toJson(writer, customScalarAdapters, data)
    }
}
