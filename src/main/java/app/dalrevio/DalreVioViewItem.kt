package app.dalrevio

/**
 * Holds the display text and toggle state for each settings section. Email notifications and
 * do-not-disturb visibility default to true, and DalreVioMapper leaves both at that default.
 */
data class DalreVioViewItem(
    val momentPushSubtitle: String,
    val momentEmailSubtitle: String,
    val isMomentEnabled: Boolean,

    val meditationRemindersSubtitle: String,
    val isMeditationRemindersEnabled: Boolean,

    val emailNotificationsSubtitle: String,
    val isEmailNotificationsEnabled: Boolean = true,

    val doNotDisturbSubtitle: String,
    val isDoNotDisturbEnabled: Boolean,
    val isDoNotDisturbVisible: Boolean = true,

    val quotePushSubtitle: String,
    val quoteEmailSubtitle: String,
    val isQuoteEnabled: Boolean
)
