package app.remote

/**
 * The remote notifications the user gets: meditation reminders, moments and quotes, one flag each
 * (the domain form of the stored remote notification settings).
 */
data class MomentSettingsData(
    val isReminderEnabled: Boolean,
    val isMomentEnabled: Boolean,
    val isQuoteEnabled: Boolean,
)
