package app.quavevia;

import serialization.SerializationStrategy;

import org.jetbrains.annotations.NotNull;

/**
 * Returns the single shared QuaveViaDataSerializer instance.
 */
public final class WidgetSerializerHolder {
   @NotNull
   public final SerializationStrategy serializer() {
      return QuaveViaDataSerializer.INSTANCE;
   }
}
