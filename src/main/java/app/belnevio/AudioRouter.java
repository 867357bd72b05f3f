package app.belnevio;

import app.cache3.DataStoreCache;
import app.cache3.RxCache;
import app.mapping5.EntityMapper;

/**
 * The sleep talks' settings cache: RxCache over their data store and entity mapper.
 */
public final class AudioRouter extends RxCache {
  public AudioRouter(DataStoreCache cache, EntityMapper mapper) {
    super(cache, mapper);
  }
}
