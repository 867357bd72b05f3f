package app.signin

/** Log in: sign-in for an existing account (the create account screen's primary action). */
object PrimaryActionEvent : SignInEvent()

/** Continue with e-mail: sign-in for a new account. */
object SecondaryActionEvent : SignInEvent()

/** Continue with Google. */
object TertiaryActionEvent : SignInEvent()

/** Google's sign-in started: the screen shows its loading. */
object DisplayLoadingEvent : SignInEvent()

/** Google's sign-in came back (an account, cancelled or failed): the screen's loading is dismissed. */
object DismissLoadingEvent : SignInEvent()
