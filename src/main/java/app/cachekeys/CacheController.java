/*
 * Serializes changes to the held TimeoutConfig and the BitmapCache under one private lock. reset
 * applies an expiry of -1 and empties the cache, including its put counter. setExpiry stores the
 * new expiry and then applies it.
 */
package app.cachekeys;

import config.TimeoutConfig;

import holders.Holder;

import kotlin.Unit;

public final class CacheController {
    public final Holder holder;
    public final BitmapCache cache;
    public final Object lock;

    public CacheController(Holder holder, BitmapCache bitmapCache) {
        this.holder = holder;
        this.cache = bitmapCache;
        this.lock = new Object();
    }

    public final void reset() {
        synchronized (this.lock) {
            ((TimeoutConfig) this.holder.value).applyExpiry(-1L);
            BitmapCache bitmapCache = this.cache;
            bitmapCache.putCount = 0;
            bitmapCache.entries.clear();
            Unit unit = Unit.INSTANCE;
        }
    }

    public final void setExpiry(long expiry) {
        synchronized (this.lock) {
            TimeoutConfig timeoutConfig = (TimeoutConfig) this.holder.value;
            timeoutConfig.expiry = expiry;
            timeoutConfig.applyExpiry(expiry);
            Unit unit = Unit.INSTANCE;
        }
    }
}
