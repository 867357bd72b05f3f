/*
 * Defines the updateAvatar GraphQL mutation, which sends one optional imageId variable. The server
 * returns the updated user through userFragment, which in turn uses quoteSettingsFragment.
 * UpdateAvatarDataAdapter parses that response into UpdateAvatarData. Equality and hashing depend
 * only on imageId.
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
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.UpdateAvatarDataAdapter

/**
 * Absent, Present(null) and Present(value) are three distinct states here, and equals tells them
 * apart.
 */
class UpdateAvatarMutation(
    val imageId: Optional<String?>
) : Mutation<UpdateAvatarData> {
    override fun adapter(): Adapter<UpdateAvatarData> = ObjectAdapter(UpdateAvatarDataAdapter, false)

    override fun id(): String =
            "067aad210063b644eabb278be87bcfedb121d260b0cd6d059284be7537d99e38"

    /**
     * Both fragment definitions must live in this one string, because userFragment spreads
     * quoteSettingsFragment and GraphQL requires every spread fragment to be defined in the
     * document.
     */
    override fun document(): String =
            "mutation updateAvatar(\$imageId: ID) { updateAvatar(imageId: \$imageId) { __typename ...userFragment } }  fragment quoteSettingsFragment on QuotesSettings { end_time_local is_active start_time_local }  fragment userFragment on User { id uuid email first_name last_name is_subscribed city full_name token daily_duration_type already_redeemed_trial created_at settings is_new intro_course_completed_count statistics { mindful_days total_sessions total_duration_seconds total_meditated_seconds } subscription { expires_at source start_time sub_type external_plan_id is_eligible_for_sharing price currency renew_intent } moments_schedule { is_active start_time_local end_time_local } email_preferences { id } quotes_settings { __typename ...quoteSettingsFragment } role avatar { id thumbnails { thumb_x2 } } share_code birthday_code username community_status stripe_trial_redeemed }"

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String = "updateAvatar"

    /**
     * The imageId name is always written without checking for Present, and the Optional is passed
     * as-is to ApolloOptionalAdapter.
     */
    override fun serializeVariables(writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters) {
        writer.name("imageId")
        // NullableStringAdapter lets a Present(null) value go out as a JSON null instead of
        // failing on the missing string.
        ApolloOptionalAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, imageId)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UpdateAvatarMutation) {
            return false
        }
        if (imageId != other.imageId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int{
        var result = imageId.hashCode()
        return result
    }

    override fun toString(): String = "UpdateAvatarMutation(imageId=$imageId)"
}
