/*
 * Pairs an image cache with the resource key to load through it; both fields are set once in the
 * constructor and never reassigned.
 */
package app.cache6;

import app.cachekeys.CacheResourceKey;

public final class ImageRequestPair {
    public final ImageCache cache;
    public final CacheResourceKey resource;

    public ImageRequestPair(ImageCache cache, CacheResourceKey resource) {
        this.cache = cache;
        this.resource = resource;
    }
}
