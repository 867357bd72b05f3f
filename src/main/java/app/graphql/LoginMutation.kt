package app.graphql

import app.core.z_2
import app.graphql.adapter.LoginMutationAdapter
import hh.c_2
import hh.i_2
import hh.r_2
import hh.w_2
import lh.e_2

/**
 * email and userId are declared nullable, so either may be left unset, while pin is always
 * required.
 */
data class LoginMutation(
    val email: w_2<String?>,
    val pin: String,
    val userId: w_2<String?>,
) : r_2 {
    override fun name(): String = "login"

    /**
     * Fields the response adapter reads must appear in this document, including both fragments, or
     * parsing fails on a missing key.
     */
    override fun c(): String =
        "mutation login(${'$'}email: String, ${'$'}pin: String!, ${'$'}userId: ID) { login(email: ${'$'}email, pin: ${'$'}pin, user_id: ${'$'}userId) { __typename ...userFragment } }  fragment quoteSettingsFragment on QuotesSettings { end_time_local is_active start_time_local }  fragment userFragment on User { id uuid email first_name last_name is_subscribed city full_name token daily_duration_type already_redeemed_trial created_at settings is_new intro_course_completed_count statistics { mindful_days total_sessions total_duration_seconds total_meditated_seconds } subscription { expires_at source start_time sub_type external_plan_id is_eligible_for_sharing price currency renew_intent } moments_schedule { is_active start_time_local end_time_local } email_preferences { id } quotes_settings { __typename ...quoteSettingsFragment } role avatar { id thumbnails { thumb_x2 } } share_code birthday_code username community_status stripe_trial_redeemed }"

    override fun b(): String =
        "24f02dc0c97760be3558c38882b4f60cae219978d2cfe5446321a223d966c246"

    /**
     * Variables are written in the same order they are declared in the document.
     */
    override fun d(writer: e_2, customScalarAdapters: i_2) {
        writer.S0("email")
        // email and userId are wrapped so an absent value can be told apart from an explicit null.
        c_2.d(c_2.f).c(writer, customScalarAdapters, email)
        writer.S0("pin")
        // pin is declared String!, so it is written directly with no optional wrapper.
        c_2.a.b(writer, customScalarAdapters, pin)
        writer.S0("userId")
        c_2.d(c_2.f).c(writer, customScalarAdapters, userId)
    }

    override fun a(): z_2 = c_2.c(LoginMutationAdapter, false)
}
