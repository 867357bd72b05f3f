/*
 * Holds an analytics manager for the media event tracker interface and adds no members of its own.
 */
package app.analytics2

import tracking.AnalyticsTracker as MediaEventTracker
import org.quasania.android.analytics.AnalyticsManager

class MediaEventHolder(val analyticsManager: AnalyticsManager) : MediaEventTracker
