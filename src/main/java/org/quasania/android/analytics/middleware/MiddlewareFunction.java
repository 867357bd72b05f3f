/*
 * Function1 adapter that binds an AnalyticsMiddlewareImpl and routes the single argument to one of
 * its static steps by kind. Kinds 0 and 1 take a List of events, for share-event injection or
 * prefetch and dispatch; any other kind takes one AnalyticsEvent for pack interception.
 */
package org.quasania.android.analytics.middleware;

import app.analytics5.AnalyticsEvent;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MiddlewareFunction implements Function1 {
    public final int kind;
    public final AnalyticsMiddlewareImpl impl;

    public MiddlewareFunction(AnalyticsMiddlewareImpl analyticsMiddlewareImpl, int i) {
        this.kind = i;
        this.impl = analyticsMiddlewareImpl;
    }

    @Override
    public final Object invoke(Object p0) {
        // p0 must match the kind: a List for 0 and 1, an AnalyticsEvent otherwise, or the cast
        // throws.
        switch (this.kind) {
            case 0:
                AnalyticsMiddlewareImpl analyticsMiddlewareImpl = this.impl;
                List it = (List) p0;
                return AnalyticsMiddlewareImpl.injectShareEvents(analyticsMiddlewareImpl, it);
            case 1:
                AnalyticsMiddlewareImpl analyticsMiddlewareImpl2 = this.impl;
                List it2 = (List) p0;
                return AnalyticsMiddlewareImpl.prefetchAndDispatchEvents(analyticsMiddlewareImpl2, it2);
            default:
                return AnalyticsMiddlewareImpl.interceptPackInformation(this.impl, (AnalyticsEvent) p0);
        }
    }
}
