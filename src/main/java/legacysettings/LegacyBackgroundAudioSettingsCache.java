package legacysettings;

import app.cache3.DataStoreCache;
import app.cache3.RxCache;
import app.mapping5.EntityMapper;

/**
 * The background audio settings cache of the earlier settings: RxCache over its data store and entity mapper.
 */
public final class LegacyBackgroundAudioSettingsCache extends RxCache {
  public LegacyBackgroundAudioSettingsCache(DataStoreCache cache, EntityMapper mapper) {
    super(cache, mapper);
  }
}
