package app.settings2

/** The update button of a push/e-mail settings screen: saves the edited settings. */
object UpdateClicked : SettingsEvent()
