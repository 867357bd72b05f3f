package app.cache.proto;

import m10.b_2;
import org.jetbrains.annotations.NotNull;

public final class EmptySearchResultsCacheEntityCompanion {

  @NotNull
  public final b_2 serializer() {
    return EmptySearchResultsCacheEntitySerializer.INSTANCE;
  }
}
