/*
 * Lets a caller read an event's media parameters and get an equal event carrying replacement ones.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.model.MediaParameters

interface MediaParameterEventLog {
    val mediaParams: MediaParameters
    fun copyWithMediaParams(mediaParams: MediaParameters): AnalyticsEvent
}
