/*
 * Array map that caches its hashCode, with each overridden mutator clearing the cache so that the
 * next hashCode call recomputes it.
 */
package app.io3;

import util.collections.ArrayMap2;

public final class SimpleArrayMap extends ArrayMap2 {
   /**
    * Zero means not yet computed, so a map whose real hash is zero is rehashed on every call.
    */
   public int cachedHashCode;


   public SimpleArrayMap(int capacity) {
      super(capacity);
   }

   public final void clear() {
      this.cachedHashCode = 0;
      super.clear();
   }

   @Override
   public final void putAll(ArrayMap2 other) {
      this.cachedHashCode = 0;
      super.putAll(other);
   }

   public final int hashCode() {
      if(this.cachedHashCode == 0) {
         this.cachedHashCode = super.hashCode();
      }

      return this.cachedHashCode;
   }

   @Override
   public final Object removeAt(int index) {
      this.cachedHashCode = 0;
      return super.removeAt(index);
   }

   @Override
   public final Object setValueAt(int index, Object value) {
      this.cachedHashCode = 0;
      return super.setValueAt(index, value);
   }

   public final Object put(Object key, Object value) {
      // The cache is cleared before delegating, so even a put that throws leaves no stale hash.
      this.cachedHashCode = 0;
      return super.put(key, value);
   }
}
