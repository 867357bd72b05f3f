package audiocache;

import app.cache3.DataStoreCache;
import app.cache3.RxCache;
import app.mapping5.EntityMapper;

/**
 * The background audio progress cache of the earlier settings: RxCache over its data store and entity mapper.
 */
public final class LegacyBackgroundAudioProgressCache extends RxCache {
  public LegacyBackgroundAudioProgressCache(DataStoreCache cache, EntityMapper mapper) {
    super(cache, mapper);
  }
}
