/*
 * Wraps one packed long and compares, hashes and prints by that value alone.
 */
package app.input.pointer;

public final class IndirectPointerEventData {
   public final long packedValue;

   public IndirectPointerEventData(long packedValue) {
      this.packedValue = packedValue;
   }

   @Override
   public final boolean equals(Object other) {
      // Null or a foreign type fails instanceof and yields false; equal references always hold
      // equal values, so no identity check is needed.
      if (other instanceof IndirectPointerEventData) {
         long otherValue = ((IndirectPointerEventData)other).packedValue;
         if (this.packedValue == otherValue) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(this.packedValue);
   }

   @Override
   public final String toString() {
      return "IndirectPointerEventData(packedValue=" + this.packedValue + ")";
   }
}
