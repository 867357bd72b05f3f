package app.mapper;

import app.cache3.DataStoreCache;
import app.cache3.RxCache;
import app.mapping5.EntityMapper;

/**
 * The playback speed cache: RxCache over its data store and entity mapper.
 */
public final class PlaybackSettingsSource extends RxCache {
  public PlaybackSettingsSource(DataStoreCache cache, EntityMapper mapper) {
    super(cache, mapper);
  }
}
