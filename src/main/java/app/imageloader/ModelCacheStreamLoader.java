/*
 * Turns ImageUrl models into load requests backed by an HttpUrlFetcher, with a timeout read from
 * the request options. When a model cache is supplied, urls with matching cache keys are folded
 * onto one cached ImageUrl instance. The first url seen is stored, and later matches are replaced
 * by it, so the request key and the fetcher share that instance.
 */
package app.imageloader;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import app.imaging.Option;
import app.imaging.Options;

import java.util.ArrayDeque;

import app.imaging.loader.CacheKey;
import app.imaging.loader.DataLoader;
import app.imaging.loader.ImageUrl;
import app.imaging.loader.KeyCache;
import app.imaging.loader.LoadRequest;

import app.billing.DelegatingCallback;

public final class ModelCacheStreamLoader implements DataLoader {
  /**
   * Option with value 2500 under this key; buildLoadRequest reads it back from each request's
   * options to set the fetcher timeout.
   */
  public static final Option TIMEOUT = Option.of(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
  public final DelegatingCallback modelCache;

  public ModelCacheStreamLoader(DelegatingCallback delegatingCallback) {
    this.modelCache = delegatingCallback;
  }

  @Override
  public final LoadRequest buildLoadRequest(Object obj, int i, int i2, Options options) {
    ImageUrl url = (ImageUrl) obj;
    DelegatingCallback delegatingCallback = this.modelCache;
    if (delegatingCallback != null) {
      KeyCache cache = (KeyCache) delegatingCallback.target;
      // A pooled key is taken only for the lookup and returned right after, so the put below must
      // obtain its own key rather than reuse this one.
      CacheKey key = CacheKey.obtain(url);
      Object cached = cache.get(key);
      ArrayDeque pool = CacheKey.POOL;
      // Return the lookup key to the pool.
      synchronized (pool) {
        pool.offer(key);
      }
      ImageUrl cachedUrl = (ImageUrl) cached;
      if (cachedUrl == null) {
        cache.put(CacheKey.obtain(url), url);
      } else {
        url = cachedUrl;
      }
    }
    int timeout = ((Integer) options.getOption(TIMEOUT)).intValue();
    return new LoadRequest(url, new HttpUrlFetcher(url, timeout));
  }

  @Override
  public final boolean handles(Object obj) {
    ImageUrl url = (ImageUrl) obj;
    // Accepts every model; the cast only throws for objects that are not ImageUrl.
    return true;
  }
}
