/*
 * Returns the serializer of the nested NorvoNexCacheEntity.Setting type, taken from that nested
 * type's companion.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class NorvoNexCacheEntitySerializerCompanion {

  @NotNull
  public final KSerializer serializer() {
    return NorvoNexCacheEntity.Setting.Companion.serializer();
  }
}
