/*
 * Builds a table from each QuoteAnalyticsSource ordinal to a small case number: Widget 1,
 * PushNotification 2, SharedDeeplink 3, and every other constant 0. Each store is wrapped in a
 * NoSuchFieldError catch, so a constant missing at run time leaves its slot at 0 instead of
 * failing class initialization.
 */
package app.quote5;

import org.quasania.presentation.features.quoteDialog.analytics.QuoteAnalyticsSource;

public abstract class QuoteSourceSwitchMap {
    public static final int[] $SwitchMap$org$wakingup$presentation$features$quoteDialog$analytics$QuoteAnalyticsSource;

    static {
        int[] sourceMapping = new int[QuoteAnalyticsSource.values().length];
        try {
            sourceMapping[QuoteAnalyticsSource.Widget.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            sourceMapping[QuoteAnalyticsSource.PushNotification.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            sourceMapping[QuoteAnalyticsSource.SharedDeeplink.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$org$wakingup$presentation$features$quoteDialog$analytics$QuoteAnalyticsSource = sourceMapping;
    }
}
