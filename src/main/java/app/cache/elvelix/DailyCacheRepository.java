package app.cache.elvelix;

import app.cache3.DataStoreCache;
import app.cache3.RxCache;
import app.mapping5.EntityMapper;

/**
 * The extended daily session settings' cache: RxCache over their data store and entity mapper.
 */
public final class DailyCacheRepository extends RxCache {
  public DailyCacheRepository(DataStoreCache cache, EntityMapper mapper) {
    super(cache, mapper);
  }
}
