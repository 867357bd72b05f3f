/*
 * Holds one shared serializer for player state cache entities. It is built from a blank entity
 * (empty strings, false, zero and nulls) and the entity's companion serializer.
 */
package app.player.mapping;

import app.cache.proto.PlayerStateCacheEntity;
import app.cache3.ProtoDataStoreSerializer;

public abstract class DefaultConfigHolder {
  public static final ProtoDataStoreSerializer SERIALIZER = new ProtoDataStoreSerializer(new PlayerStateCacheEntity("", "", "", false, false, false, 0L, "", 0L, 0.0F, false, "", false, false, false, null, null, null, null, null), PlayerStateCacheEntity.Companion.serializer());
}
