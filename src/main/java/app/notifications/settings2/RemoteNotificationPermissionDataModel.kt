/*
 * Stored form of the three notification flags; each may be null.
 */
package app.notifications.settings2

data class RemoteNotificationPermissionDataModel(val isReminderEnabled: Boolean?, val isMomentEnabled: Boolean?,
                                                 val isQuoteEnabled: Boolean?)
