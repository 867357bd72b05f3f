package app.cache.proto;

import m10.b_2;
import org.jetbrains.annotations.NotNull;

public final class SearchFilterCacheEntityTypeCompanion {

  @NotNull
  public final b_2 serializer() {
    return (b_2) SearchFilterCacheEntityType.$cachedSerializer$delegate.getValue();
  }
}
