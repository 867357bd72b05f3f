package org.quasania.android.analytics.middleware

import app.analytics5.AnalyticsEvent
import io.reactivex.rxjava3.core.Single

/**
 * Used to intercept and modify an Analytics event before logging it.
 */
interface AnalyticsMiddleware {
    /**
     * The events to log in place of the given one: the event itself, possibly with extra events.
     */
    fun interceptEvent(event: AnalyticsEvent): Single<List<AnalyticsEvent>>
}
