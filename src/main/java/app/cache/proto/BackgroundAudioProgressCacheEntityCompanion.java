/*
 * Returns the serializer from BackgroundAudioTypeProgressCacheEntity's companion;
 * BackgroundAudioProgressCacheEntity exposes this object as its Companion field.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class BackgroundAudioProgressCacheEntityCompanion {

  @NotNull
  public final KSerializer serializer() {
    return BackgroundAudioTypeProgressCacheEntity.Companion.serializer();
  }
}
