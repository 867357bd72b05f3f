/*
 * Returns the kotlinx.serialization serializer for CourseInviteCacheEntity, delegating to that
 * type's own companion.
 */
package app.cache.proto;

import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class CourseInviteCacheEntityCompanion {

  @NotNull
  public final KSerializer serializer() {
    return CourseInviteCacheEntity.Companion.serializer();
  }
}
