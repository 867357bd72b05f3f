/*
 * Wraps an AnalyticsManager in a Marker-typed holder that exposes it as a public property.
 */
package app.analytics4

import org.quasania.android.analytics.AnalyticsManager
import markers.Marker

class AnalyticsManagerProvider (val analyticsManager: AnalyticsManager) : Marker
