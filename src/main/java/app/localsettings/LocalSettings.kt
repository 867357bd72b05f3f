package app.localsettings

/** The local settings that ObserveLocalSettings emits: whether the user has finished onboarding. */
data class LocalSettings(val isOnboardingFinished: Boolean)
