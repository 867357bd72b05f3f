package cyviza;

import app.cache3.DataStoreCache;
import app.cache3.RxCache;
import app.mapping5.EntityMapper;

/**
 * The extended meditation settings' cache: RxCache over their data store and entity mapper.
 */
public final class ExtendedTalvoVioRepository extends RxCache {
  public ExtendedTalvoVioRepository(DataStoreCache cache, EntityMapper mapper) {
    super(cache, mapper);
  }
}
