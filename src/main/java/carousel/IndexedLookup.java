/*
 * One-argument callback that reads the list element at the given numeric index and returns null.
 * All four modes do the same thing.
 */
package carousel;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexedLookup implements Function1 {

   public final List items;
   public final int mode;

   public IndexedLookup(List list, int mode) {
      this.mode = mode;
      this.items = list;
   }

   @Override
   public final Object invoke(Object value) {
      switch (mode) {
         case 0:
            int i = ((Number) value).intValue();
            // List.get throws IndexOutOfBoundsException when i is negative or not below the size,
            // for example 3 on a three-item list.
            items.get(i);
            return null;

         case 1:
            i = ((Number) value).intValue();
            items.get(i);
            return null;

         case 2:
            i = ((Number) value).intValue();
            items.get(i);
            return null;

         default:
            i = ((Number) value).intValue();
            items.get(i);
            return null;
      }
   }
}
