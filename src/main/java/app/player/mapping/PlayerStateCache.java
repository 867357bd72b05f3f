/*
 * An RxCache subtype that passes its data store cache and entity mapper unchanged to the base
 * constructor.
 */
package app.player.mapping;

import app.cache3.DataStoreCache;
import app.cache3.RxCache;
import app.mapping5.EntityMapper;

public final class PlayerStateCache extends RxCache {
  public PlayerStateCache(DataStoreCache cache, EntityMapper mapper) {
    super(cache, mapper);
  }
}
