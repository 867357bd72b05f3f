package app.quavevia;

import serialization.SerializationStrategy;

import org.jetbrains.annotations.NotNull;

/**
 * Returns the shared QuaveViaItemSerializer instance.
 */
public final class WidgetSchemaCompanion {
   @NotNull
   public final SerializationStrategy serializer() {
      return QuaveViaItemSerializer.instance;
   }
}
