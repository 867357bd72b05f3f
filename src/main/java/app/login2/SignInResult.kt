/*
 * Holds the signed-in user plus three status flags returned by SignInUseCase.
 */
package app.login2

import app.util.optional.Optional

data class SignInResult(
  val userModel: Optional<*>,
  val isSmartDownloadInitialized: Boolean,
  val isOnboardingHomeScreenDisplayed: Boolean,
  val isShowingOnboarding: Boolean
)
