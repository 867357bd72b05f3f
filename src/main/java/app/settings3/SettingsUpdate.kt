package app.settings3

/**
 * How UpdateSettingsUseCase changes the My List e-mail prompt preferences: KeepDateUpdate turns the
 * prompt off and keeps the date it was shown (or, never shown, turns it on from today);
 * ResetDateUpdate turns it off and moves the date back to the epoch.
 */
sealed class SettingsUpdate

data object KeepDateUpdate : SettingsUpdate()

data object ResetDateUpdate : SettingsUpdate()
