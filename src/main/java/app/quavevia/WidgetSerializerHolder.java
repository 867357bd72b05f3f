/*
 * Delegates to QuaveViaData.Companion.serializer(), the same serializer
 * QuaveViaParser.parseWidgetData uses to decode stored JSON.
 */
package app.quavevia;

import kotlinx.serialization.SerializationStrategy;

import org.jetbrains.annotations.NotNull;

/**
 * Returns the QuaveViaData serializer.
 */
public final class WidgetSerializerHolder {
   @NotNull
   public final SerializationStrategy serializer() {
      return QuaveViaData.Companion.serializer();
   }
}
