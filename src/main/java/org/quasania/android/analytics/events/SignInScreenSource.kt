/*
 * Lists the screens a sign-in can start from, each tagged with its string identifier.
 */
package org.quasania.android.analytics.events

enum class SignInScreenSource(val screen: String) {
    OnboardAccountCreation("onboard_account_creation"),
    DeepLink("deep_link"),
    ContinueScreen("continue_screen"),
    EmailAsk("email_ask"),
    SignIn("sign_in");

    companion object {
        fun fromScreen(screen: String): SignInScreenSource {
            // Any unmatched string, case differences included, falls back to SignIn.
            return entries.find { it.screen == screen } ?: SignIn
        }
    }
}
