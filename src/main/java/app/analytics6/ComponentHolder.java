/*
 * Keeps one analytics component in a public final field, set once when constructed.
 */
package app.analytics6;

import app.analytics.AnalyticsComponent;

public final class ComponentHolder {
    public final AnalyticsComponent component;

    public ComponentHolder(AnalyticsComponent analyticsComponent) {
        this.component = analyticsComponent;
    }
}
