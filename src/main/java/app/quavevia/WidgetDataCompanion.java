/*
 * Returns the WidgetData serializer held in WidgetData.cachedSerializer, casting that field to
 * LazyValue and its value to SerializationStrategy.
 */
package app.quavevia;

import lazy.LazyValue;
import serialization.SerializationStrategy;

import org.jetbrains.annotations.NotNull;

public final class WidgetDataCompanion {
   @NotNull
   public final SerializationStrategy serializer() {
      return (SerializationStrategy) ((LazyValue) WidgetData.cachedSerializer).getValue();
   }
}
