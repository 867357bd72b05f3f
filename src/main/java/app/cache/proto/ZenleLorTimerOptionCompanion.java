/*
 * Returns the kotlinx.serialization serializer for ZenleLorTimerOption, taken from its own
 * companion object.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class ZenleLorTimerOptionCompanion {

  @NotNull
  public final KSerializer serializer() {
    return ZenleLorTimerOption.Companion.serializer();
  }
}
