package app.quote5;

import app.quoteorigin.QuoteOrigin;

import org.quasania.presentation.features.quoteDialog.analytics.QuoteAnalyticsSource;

/**
 * Maps QuoteAnalyticsSource ordinals to case numbers 1 to 3; a constant not listed keeps 0.
 */
public abstract class QuoteSourceSwitchMap {
    public static final int[] $SwitchMap$org$wakingup$presentation$features$quoteDialog$analytics$QuoteAnalyticsSource;

    static {
        int[] sourceMapping = new int[QuoteAnalyticsSource.values().length];
        // NoSuchFieldError is swallowed so that a missing constant leaves its entry at 0 instead
        // of failing class initialisation.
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
        // this mapping is built but never stored
        int[] originMapping = new int[QuoteOrigin.values().length];
        // Here the indexes are fixed positions, not ordinals.
        try {
            originMapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            QuoteOrigin origin = QuoteOrigin.DEFAULT;
            originMapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            QuoteOrigin origin = QuoteOrigin.DEFAULT;
            originMapping[2] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
