package audiocache;

import app.cache3.DataStoreCache;
import app.cache3.RxCache;
import app.mapping5.EntityMapper;

/**
 * The background audio preferences' cache: RxCache over its data store and entity mapper.
 */
public final class BackgroundAudioPreferencesCache extends RxCache {
  public BackgroundAudioPreferencesCache(DataStoreCache cache, EntityMapper mapper) {
    super(cache, mapper);
  }
}
