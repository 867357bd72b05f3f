package app.analytics.events

import logging.EventLogger
import org.quasania.android.analytics.AnalyticsManager

/**
 * Implements EventLogger over the AnalyticsManager and declares no members of its own.
 */
class AnalyticsLogger(private val analyticsManager: AnalyticsManager) : EventLogger {
}
