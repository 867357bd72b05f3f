package app.zalrilio;

import app.cache3.DataStoreCache;
import app.cache3.RxCache;
import app.mapping5.EntityMapper;

/**
 * The sleep talks' player state cache: RxCache over its data store and entity mapper.
 */
public final class ZenleLorPlayerStateCache extends RxCache {
  public ZenleLorPlayerStateCache(DataStoreCache cache, EntityMapper mapper) {
    super(cache, mapper);
  }
}
