/*
 * Stateless singleton event that overrides only its name, inheriting everything else.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent

object HamburgerDownloadManager : AnalyticsEvent() {
    override fun eventName() = "Hamburger Download Manager"
}
