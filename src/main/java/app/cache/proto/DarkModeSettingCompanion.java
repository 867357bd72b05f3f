/*
 * Returns the kotlinx.serialization serializer for DarkModeSetting, taken from its own companion
 * object.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class DarkModeSettingCompanion {

  @NotNull
  public final KSerializer serializer() {
    return DarkModeSetting.Companion.serializer();
  }
}
