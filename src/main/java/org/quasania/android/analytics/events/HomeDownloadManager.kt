/*
 * Singleton LogEvent with a fixed name that keeps LogEvent's default event types.
 */
package org.quasania.android.analytics.events

import org.quasania.android.analytics.base.LogEvent

object HomeDownloadManager : LogEvent() {
    override fun eventName(): String {
        return "Home Download Manager"
    }
}
