/*
 * Holds one shared serializer for NorvoNexCacheEntity, built from an entity with two fresh Setting
 * values and the entity's companion serializer.
 */
package playback.mapper;

import app.cache.proto.NorvoNexCacheEntity;
import app.cache.proto.NorvoNexCacheEntity.Setting;
import app.cache3.ProtoDataStoreSerializer;

public abstract class SerializerRegistry {
  public static final ProtoDataStoreSerializer SERIALIZER = new ProtoDataStoreSerializer(new NorvoNexCacheEntity(new Setting(), new Setting()), NorvoNexCacheEntity.Companion.serializer());
}
