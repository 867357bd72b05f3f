/*
 * Declares a bitmap cache contract: look up an entry by key, store a bitmap with a tag map, and
 * trim the cache to a size.
 */
package app.cache6;

import android.graphics.Bitmap;

import java.util.Map;

public interface ImageCache {
    CacheValue lookup(CacheKey key);

    void store(CacheKey key, Bitmap bitmap, Map tags);

    void trimToSize(int size);
}
