/*
 * Keeps one shared cache, created with the argument 20, and returns the entry found for a key.
 */
package app.textlayout;

import androidx.recyclerview.widget.l2_2;
import cache.CacheEntry;

public final class TypefaceCache {
   public static final TypefaceCache INSTANCE;
   public final l2_2 cache = new l2_2(20);

   /**
    * A null key returns null without touching the cache; otherwise the lookup result is cast to
    * CacheEntry, so a stored value of another type throws ClassCastException.
    */
   public final CacheEntry findCached(String key) {
      Object cached;
      if (key == null) {
         cached = null;
      } else {
         cached = this.cache.h(key);
      }

      return (CacheEntry)cached;
   }

   static {
      // Created when the class loads, so code using INSTANCE shares one cache.
      INSTANCE = new TypefaceCache();
   }
}
