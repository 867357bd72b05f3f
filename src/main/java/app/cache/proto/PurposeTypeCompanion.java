/*
 * Returns the kotlinx.serialization serializer for PurposeType, taken from its own companion
 * object.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class PurposeTypeCompanion {

  @NotNull
  public final KSerializer serializer() {
    return PurposeType.Companion.serializer();
  }
}
