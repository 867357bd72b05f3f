/*
 * Declares the analytics operations the app calls: setup and flushing, logging events (directly,
 * asynchronously or as search payloads), attaching or clearing the user, updating user attributes
 * and notification settings, and exposing the AppsFlyer id, OneLink listeners and a count of
 * unread content cards.
 */
package org.quasania.android.analytics

import androidx.lifecycle.LiveData
import app.analytics5.AnalyticsEvent
import app.analytics5.AnalyticsPayload
import org.quasania.android.analytics.model.DarkModeUserAttribute
import org.quasania.android.analytics.model.IntroductoryCourseProgress
import org.quasania.presentation.common.models.user.UserViewItem

interface AnalyticsManager {
    fun initialize()
    fun flushEvents()
    fun logEvent(event: AnalyticsEvent)
    fun logEventAsynchronously(event: AnalyticsEvent)
    fun logSearchEvent(event: AnalyticsPayload)
    /**
     * The result is nullable, so callers must handle an id that is not available.
     */
    fun appsFlyerId(): String?
    fun registerOneLinkListener(listener: OneLinkListener)
    fun unregisterOneLinkListener(listener: OneLinkListener)
    fun setUser(user: UserViewItem)
    fun logout()
    fun setupBrazeInbox(isEnabled: Boolean)
    /**
     * Returned as LiveData so observers receive the unread count as it changes, tied to the
     * observer's lifecycle.
     */
    fun unreadContentCardUpdates(): LiveData<Int>

    /**
     * Values are typed Any?, so callers may pass null for an attribute.
     */
    fun updateUserAttributes(attributes: Map<String, Any?>)
    fun updateServerUninstallToken(token: String)

    fun updateCompletedCoursesCount(courses: Int)
    fun updateDarkModeSettings(darkModeUserAttribute: DarkModeUserAttribute)
    fun updateIntroductoryCourseProgress(introductoryCourseProgress: IntroductoryCourseProgress)
    fun updateSystemNotificationSettings(isEnabled: Boolean)

    /**
     * Reports a handled error: its message, exception class name and stack trace, the domain it
     * happened in and the step (cycle) that failed.
     */
    fun trackError(
        message: String?,
        exceptionId: String,
        stacktrace: List<String>,
        domain: String,
        cycleDefinition: String,
    )
}
