/*
 * Creates one shared AnalyticsListener at class load and gives it a state only when the
 * initializer reports availability; otherwise its state is null.
 */
package ui.text;

import analytics.AnalyticsListener;

import init.Initializer;

public final class PaintHolder {
    public static final AnalyticsListener paint;

    static {
        AnalyticsListener analyticsListener = new AnalyticsListener(23, false);
        analyticsListener.state = Initializer.isAvailable() ? analyticsListener.createState() : null;
        paint = analyticsListener;
    }
}
