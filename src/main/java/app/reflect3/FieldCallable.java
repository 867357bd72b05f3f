/*
 * Wraps a Field and a boolean isGetter, passing both to Platform's constructor and adding nothing.
 */
package app.reflect3;

import java.lang.reflect.Field;

public final class FieldCallable extends Platform implements FieldAccess {
   public FieldCallable(Field field, boolean isGetter) {
      super(field, isGetter);
   }
}
