package app.graphql

import app.core.z_2
import app.api.input.EmailPreferenceType
import app.graphql.adapter.UpdateEmailPreferenceMutationAdapter
import hh.c_2
import hh.i_2
import hh.r_2
import lh.e_2

/**
 * data is sent as the server enum UserEmailPreferenceType, even though the variable is named data
 * and the argument type.
 */
data class UpdateEmailPreferenceMutation(
    val data: EmailPreferenceType,
    val active: Boolean,
) : r_2 {
    override fun name(): String = "updateEmailPreference"

    /**
     * The response reuses the full user fragment, so changing userFragment changes this request as
     * well.
     */
    override fun c(): String =
        "mutation updateEmailPreference(${'$'}data: UserEmailPreferenceType!, ${'$'}active: Boolean!) { updateEmailPreference(type: ${'$'}data, active: ${'$'}active) { __typename ...userFragment } }  fragment quoteSettingsFragment on QuotesSettings { end_time_local is_active start_time_local }  fragment userFragment on User { id uuid email first_name last_name is_subscribed city full_name token daily_duration_type already_redeemed_trial created_at settings is_new intro_course_completed_count statistics { mindful_days total_sessions total_duration_seconds total_meditated_seconds } subscription { expires_at source start_time sub_type external_plan_id is_eligible_for_sharing price currency renew_intent } moments_schedule { is_active start_time_local end_time_local } email_preferences { id } quotes_settings { __typename ...quoteSettingsFragment } role avatar { id thumbnails { thumb_x2 } } share_code birthday_code username community_status stripe_trial_redeemed }"

    override fun b(): String =
        "0fa7551a46db80158868f943974f6a8d852688164954466d15d49d0532d0f0f3"

    override fun d(writer: e_2, customScalarAdapters: i_2) {
        writer.S0("data")
        // The enum is sent as its raw string value.
        writer.Q(data.rawValue)
        writer.S0("active")
        // active is Boolean!, so false is sent explicitly rather than left out.
        c_2.d.b(writer, customScalarAdapters, active)
    }

    override fun a(): z_2 = c_2.c(UpdateEmailPreferenceMutationAdapter, false)
}
