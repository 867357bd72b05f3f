/*
 * Returns the kotlinx.serialization serializer for MyListPreferencesCacheEntity, delegating to
 * that type's own companion.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class MyListPreferencesCacheEntityCompanion {

  @NotNull
  public final KSerializer serializer() {
    return MyListPreferencesCacheEntity.Companion.serializer();
  }
}
