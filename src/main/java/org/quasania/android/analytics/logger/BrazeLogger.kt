package org.quasania.android.analytics.logger

import androidx.lifecycle.LiveData

interface BrazeLogger : AnalyticsLogger {
    /** Null until initialize() has run or before a user is set. */
    fun getUserId(): String?

    fun initialize()

    fun flashEvents()

    fun incrementUserAttribute(attribute: String, value: Int)

    fun logUserAttribute(userAttributes: Map<String, Any?>)

    fun setupBrazeInbox(isEnabled: Boolean)

    /** The count of content cards the user has not viewed yet, refreshed on each call. */
    fun unreadContentCardUpdates(): LiveData<Int>

    fun updateSystemNotificationSettings(isEnabled: Boolean)
}
