package cacheconfig;

import app.ui.compose9.Preconditions;

import cachepolicy.CacheConfig;
import cachepolicy.MaxEntries;

import expiry.TimeToLive;

import headers.HeaderPolicy;

public final class CacheConfigs {
    /**
     * instance is created before the cache fields below are assigned, so code running during its
     * construction would see them as null.
     */
    public static final CacheConfigs instance = new CacheConfigs();
    public static final CacheConfig primaryCache;
    public static final CacheConfig secondaryCache;
    public static final CacheConfig tertiaryCache;
    public static final CacheConfig quaternaryCache;
    public static final CacheConfig alternateCache;
    public static final CacheConfig fallbackCache;

    static {
        // Six tiers built in sequence. The locals are reused, so each tier must create new policy
        // objects, never share the previous ones.
        HeaderPolicy headerPolicy = new HeaderPolicy(CacheDurations.shortDuration);
        // The lifetime argument falls per tier: 18, 16, 14, 14, 14, then 12. The unit comes from
        // Preconditions.toMillis.
        long ttlMillis = Preconditions.toMillis(18);
        TimeToLive timeToLive = new TimeToLive(ttlMillis);
        MaxEntries maxEntries = new MaxEntries(500);
        // Every tier passes 120 as the last argument. Max entries is 500 or 400 depending on the
        // tier.
        primaryCache = new CacheConfig(headerPolicy, timeToLive, maxEntries, 120);
        headerPolicy = new HeaderPolicy(CacheDurations.shortDuration);
        ttlMillis = Preconditions.toMillis(16);
        timeToLive = new TimeToLive(ttlMillis);
        maxEntries = new MaxEntries(500);
        secondaryCache = new CacheConfig(headerPolicy, timeToLive, maxEntries, 120);
        headerPolicy = new HeaderPolicy(CacheDurations.shortDuration);
        ttlMillis = Preconditions.toMillis(14);
        timeToLive = new TimeToLive(ttlMillis);
        maxEntries = new MaxEntries(400);
        tertiaryCache = new CacheConfig(headerPolicy, timeToLive, maxEntries, 120);
        headerPolicy = new HeaderPolicy(CacheDurations.shortDuration);
        ttlMillis = Preconditions.toMillis(14);
        timeToLive = new TimeToLive(ttlMillis);
        maxEntries = new MaxEntries(500);
        quaternaryCache = new CacheConfig(headerPolicy, timeToLive, maxEntries, 120);
        // The last two tiers use mediumDuration for headers, and the first four use shortDuration.
        headerPolicy = new HeaderPolicy(CacheDurations.mediumDuration);
        ttlMillis = Preconditions.toMillis(14);
        timeToLive = new TimeToLive(ttlMillis);
        maxEntries = new MaxEntries(400);
        alternateCache = new CacheConfig(headerPolicy, timeToLive, maxEntries, 120);
        headerPolicy = new HeaderPolicy(CacheDurations.mediumDuration);
        ttlMillis = Preconditions.toMillis(12);
        timeToLive = new TimeToLive(ttlMillis);
        maxEntries = new MaxEntries(400);
        fallbackCache = new CacheConfig(headerPolicy, timeToLive, maxEntries, 120);
    }


}
