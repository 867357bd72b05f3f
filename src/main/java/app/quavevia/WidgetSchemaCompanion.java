/*
 * Delegates straight to QuaveViaItem2.Companion.serializer(), adding no state or caching of its
 * own.
 */
package app.quavevia;

import kotlinx.serialization.SerializationStrategy;

import org.jetbrains.annotations.NotNull;

/**
 * Returns the shared QuaveViaItem2 serializer.
 */
public final class WidgetSchemaCompanion {
   @NotNull
   public final SerializationStrategy serializer() {
      return QuaveViaItem2.Companion.serializer();
   }
}
