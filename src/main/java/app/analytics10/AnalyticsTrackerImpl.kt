/*
 * Wraps an AnalyticsManager in an ExtensionMarker implementation and adds no behaviour of its own.
 */
package app.analytics10

import app.protobuf.marker.ExtensionMarker
import org.quasania.android.analytics.AnalyticsManager

class AnalyticsTrackerImpl(val analyticsManager: AnalyticsManager) : ExtensionMarker
