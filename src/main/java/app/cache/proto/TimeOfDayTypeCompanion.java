package app.cache.proto;

import m10.b_2;
import org.jetbrains.annotations.NotNull;

public final class TimeOfDayTypeCompanion {

  @NotNull
  public final b_2 serializer() {
    return (b_2) TimeOfDayType.$cachedSerializer$delegate.getValue();
  }
}
