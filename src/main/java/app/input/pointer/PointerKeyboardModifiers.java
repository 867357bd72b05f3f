/*
 * Wraps one packed int, compared, hashed and printed by that value alone.
 */
package app.input.pointer;

import glance.modifiers.StringFormat;

public final class PointerKeyboardModifiers {
   public final int packedValue;

   public PointerKeyboardModifiers(int packedValue) {
      this.packedValue = packedValue;
   }

   @Override
   public final boolean equals(Object other) {
      // Null or any other type falls through to false.
      if (other instanceof PointerKeyboardModifiers) {
         int otherValue = ((PointerKeyboardModifiers)other).packedValue;
         if (this.packedValue == otherValue) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.packedValue);
   }

   @Override
   public final String toString() {
      // Text is built through StringFormat.concatIntChar from the prefix, the packed int and a
      // closing parenthesis.
      return StringFormat.concatIntChar("PointerKeyboardModifiers(packedValue=", this.packedValue, ')');
   }
}
