/*
 * NamedValue subtype; UNKNOWN has a null label and value 2.
 */
package app.input.pointer;

import base.NamedValue;

public final class PointerTool extends NamedValue {
   public static final PointerTool UNKNOWN = new PointerTool((String)null, 2);

   public PointerTool(String label, int value) {
      super(label, value);
   }
}
