package app.cache.proto;

import m10.b_2;
import org.jetbrains.annotations.NotNull;

public final class ProgressTypeCompanion {

  @NotNull
  public final b_2 serializer() {
    return (b_2) ProgressType.$cachedSerializer$delegate.getValue();
  }
}
