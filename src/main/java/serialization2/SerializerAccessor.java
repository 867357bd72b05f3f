/*
 * serializer returns the shared ModelSerializer.INSTANCE, typed as m10.b_2.
 */
package serialization2;

import org.jetbrains.annotations.NotNull;

public final class SerializerAccessor {
   public SerializerAccessor() {
   }

   @NotNull
   public final m10.b_2 serializer() {
      return ModelSerializer.INSTANCE;
   }
}
