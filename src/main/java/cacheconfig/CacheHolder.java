/*
 * Gathers the CacheDurations and CacheConfigs singletons and a single CustomDimensions object into
 * static fields, set once when the class loads.
 */
package cacheconfig;

import app.ui.typography.CustomDimensions;

public abstract class CacheHolder {
    public static final CacheDurations durations;
    public static final CustomDimensions helper;
    public static final CacheConfigs cacheConfigs;

    static {
        durations = CacheDurations.instance;
        helper = new CustomDimensions();
        cacheConfigs = CacheConfigs.instance;
    }

}
