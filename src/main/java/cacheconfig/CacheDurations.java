/*
 * Copies three duration tokens from ThemeTokens into long constants once, at class load, and
 * exposes one shared instance.
 */
package cacheconfig;

import app.theme.ThemeTokens;

public final class CacheDurations {
    public static final CacheDurations instance = new CacheDurations();
    public static final long shortDuration;
    public static final long mediumDuration;
    public static final long longDuration;

    static {
        int index = ThemeTokens.tokenIndex;
        shortDuration = ThemeTokens.shortToken;
        mediumDuration = ThemeTokens.mediumToken;
        longDuration = ThemeTokens.longToken;
    }
}
