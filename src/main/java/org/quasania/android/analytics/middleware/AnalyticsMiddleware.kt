package org.quasania.android.analytics.middleware

import app.analytics5.AnalyticsEvent
import io.reactivex.rxjava3.core.Single

/**
 * Used to intercept and modify an Analytics event before logging it.
 */
interface AnalyticsMiddleware {
    /**
     * The returned Single's element type is left open, so callers cannot rely on getting the event
     * back.
     */
    fun interceptEvent(event: AnalyticsEvent): Single<*>
}
