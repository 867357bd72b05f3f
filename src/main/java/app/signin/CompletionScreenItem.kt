package app.signin

/** The screen's loading shown ([isLoading]) or dismissed, while Google's sign-in is up. */
data class CompletionScreenItem(val isLoading: Boolean) : SignInNavigation()
