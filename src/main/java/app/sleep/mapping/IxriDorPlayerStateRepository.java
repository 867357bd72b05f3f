package app.sleep.mapping;

import app.cache3.DataStoreCache;
import app.cache3.RxCache;
import app.mapping5.EntityMapper;

/**
 * The guided sleep player state's cache: RxCache over its data store and entity mapper.
 */
public final class IxriDorPlayerStateRepository extends RxCache {
  public IxriDorPlayerStateRepository(DataStoreCache cache, EntityMapper mapper) {
    super(cache, mapper);
  }
}
