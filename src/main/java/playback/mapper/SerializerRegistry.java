package playback.mapper;

import app.cache.proto.NorvoNexCacheEntity;
import app.cache.proto.Setting;
import webbridge.MultiTypeHolder;

public abstract class SerializerRegistry {
  /**
   * Pairs a default entity built from two new Settings with its serializer.
   */
  public static final MultiTypeHolder SERIALIZER = new MultiTypeHolder(new NorvoNexCacheEntity(new Setting(), new Setting()), NorvoNexCacheEntity.Companion.serializer());
}
