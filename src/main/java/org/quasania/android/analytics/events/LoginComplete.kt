/*
 * Describes the analytics event sent when sign-in finishes, with a display name, a snake_case name
 * from eventFirebaseName, and a property map built from the constructor values.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.base.FirebaseCustomNameEvent as DomainMapper
import org.quasania.android.analytics.model.OnboardStyle

data class LoginComplete(
    val isNewAccount: Boolean,
    val source: LoginSource,
    val onboardStyle: OnboardStyle,
    val screen: SignInScreenSource,
    val userId: String,
    val userUuid: String
) : AnalyticsEvent(),
    DomainMapper {
    override fun eventName(): String = "Login Complete"

    override fun eventFirebaseName(): String = "login_complete"

    override fun buildProperties(): Map<String, Any?> {
        // The boolean is sent as text: true gives "new" and false gives "existing", so user_type
        // is never a raw boolean.
        val userType = if (isNewAccount) "new" else "existing"

        return mapOf(
            "method" to source.id,
            "user_type" to userType,
            "onboard_style" to onboardStyle.id,
            "screen" to screen.screen,
            "user_id" to userId,
            "user_uuid" to userUuid
        )
    }
}
